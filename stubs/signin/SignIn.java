// Stands in for the admin server's sign-in, which is not rebuilt here: stores the signed-in user on the device as the app's login would.
package signin;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.lvdou.bean.AdmUser;

/** Nobody is signed in until signIn is called; vip is whatever the caller passes. */
public class SignIn {

    public static void signIn(String token, int vip) {
        JsonObject user = new JsonObject();
        user.addProperty("fa_token", token);
        user.addProperty("vip", vip);
        Hawk.put("adm_user", App.gson().fromJson(user, AdmUser.DataBean.UserinfoBean.class));
    }

    public static void signOut() {
        Hawk.delete("adm_user");
    }
}
