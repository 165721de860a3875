// Stand-in for the native protector's loader (npdcc0.DtcLoader), which registers a class's natives from its library.
package npdcc0;

public class DtcLoader {

    /** Nothing to register here: the natives stay unregistered. */
    public static void registerNativesForClass(int index, Class<?> clazz) {
    }
}
