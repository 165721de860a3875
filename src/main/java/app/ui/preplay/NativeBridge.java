/*
 * Gathers static native entry points, bound when the class is first initialized, together with
 * three plain Java helpers over the app's configuration. The static block registers the natives
 * for this class and then runs a further class-init hook, so both steps finish before any native
 * can be called. PreplayAd passes an image ad's address through e and sends the result of h as the
 * appid request parameter.
 */
package app.ui.preplay;

import android.content.Context;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

public abstract class NativeBridge {

    static {
        // Runs once, during class initialization, before the hook on the next line.
        DtcLoader.registerNativesForClass(5, NativeBridge.class);
        Hidden0.special_clinit_5_230(NativeBridge.class);
    }

    public native static String a(String str);
    public native static String b(String str, String key, boolean isPassword);
    public native static String c(String address);
    public native static String d(String base64);
    public native static String e(String relativePath);
    public native static String f();
    public native static String g(String key);
    public native static String h();
    public native static String i();
    public native static String j(String adressBase64);
    public native static boolean k(String adress);
    public native static void l(Context context, String visitorId);
    public native static String m(String str, String param, boolean appendFlag);
    public native static String n(String adress, String appVersion);
    public native static boolean o(String address);
    public native static boolean p(String appVersion, String iconName);
    public native static boolean q();
    public native static boolean r();
    public native static String s(String key);
    public native static String t(String key);
    public native static String u(long key);
    public native static String v(String key);
    public native static String w(String str);

    /** A flag of the config's flags: its play addresses go through a parse interface. */
    public static boolean needsParse(String flag) {
        // Reads the flag collection from SiteConfig.get() on every call rather than keeping a
        // copy, so the answer follows whatever that call returns at the time.
        return config.SiteConfig.get().getFlags().contains(flag);
    }

    /** A parsed address as played: without the blanks around it. */
    public static String fixUrl(String url) {
        // String.trim drops leading and trailing characters up to U+0020, so tabs and line breaks
        // at the ends go too, while inner spaces stay; a null url throws NullPointerException.
        return url.trim();
    }

    /** The app id from the app's config (AppConfig, Hawk "app_config"). */
    public static String getAppId() {
        return app.config.AppConfig.getInstance().getAppId();
    }

}
