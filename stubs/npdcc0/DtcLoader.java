// Stands in for the native protector's loader (npdcc0.DtcLoader), whose native library cannot be had here.
package npdcc0;

/** Registers nothing: on the host the natives come from ShadowNativeBridge under Robolectric. */
public class DtcLoader {

    public static void registerNativesForClass(int index, Class<?> clazz) {
    }
}
