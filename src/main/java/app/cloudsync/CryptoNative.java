/*
 * Declares fourteen static native methods whose implementations are bound when the class
 * initializes, through DtcLoader.registerNativesForClass followed by a Hidden0 step.
 */
package app.cloudsync;

import java.io.File;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

/** 由本地库注册实现的 native 方法 */
public abstract class CryptoNative {
    public static native byte[] a(String input, String key);
    public static native String b(String input);
    public static native String c(String input);
    public static native String d(String input, String key, String iv);
    public static native String e(String input, String key);
    public static native String f(String input);
    public static native String g(String input, String key);
    public static native String h(String input);
    public static native String i(String input);
    public static native String j(String input);
    public static native File k(String path);
    public static native String l(String input);
    public static native String m(String input);
    public static native byte[] n(byte[] data, byte[] key);

    static {
        // Runs once, on the first use of the class, so binding happens before any of the methods
        // above can be called; an unbound native call would throw UnsatisfiedLinkError.
        DtcLoader.registerNativesForClass(7, CryptoNative.class);
        Hidden0.special_clinit_7_140(CryptoNative.class);
    }
}
