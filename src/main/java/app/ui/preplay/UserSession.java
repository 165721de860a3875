/*
 * Reads the signed-in user straight from Hawk on each call; nothing is cached here.
 */
package app.ui.preplay;

import com.orhanobut.hawk.Hawk;
import com.tornerix.android.tv.lvdou.bean.AdmUser;

/** The signed-in admin user as the sign-in stored it on the device (Hawk "adm_user"); null when nobody is signed in. */
public class UserSession {

    public static AdmUser.DataBean.UserinfoBean getUserInfo() {
        return Hawk.get("adm_user");
    }
}
