// Stands in, under Robolectric, for the natives the protector's library (npdcc0) registers for app.ui.preplay.NativeBridge.
package npdcc0;

import com.orhanobut.hawk.Hawk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.ui.preplay.NativeBridge;

/**
 * Registered with robolectric.properties (shadows=npdcc0.ShadowNativeBridge, instrumentedPackages=
 * app.ui.preplay.NativeBridge). Only the natives the jobs call; the others return default values.
 */
@Implements(value = NativeBridge.class, isInAndroidSdk = false)
public class ShadowNativeBridge {

    /** The app id from the app's config. */
    @Implementation
    protected static String h() {
        return NativeBridge.getAppId();
    }

    /** An image path's address on the admin server ("adm_url" + path); an absolute URL unchanged. */
    @Implementation
    protected static String e(String relativePath) {
        if (relativePath.contains("://")) return relativePath;
        String admUrl = Hawk.get("adm_url", "");
        if (admUrl.endsWith("/")) admUrl = admUrl.substring(0, admUrl.length() - 1);
        return admUrl + (relativePath.startsWith("/") ? "" : "/") + relativePath;
    }
}
