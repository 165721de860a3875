// Stands in for the native protector's class initialisers (npdcc0.hidden.Hidden0), whose native library cannot be had here.
package npdcc0.hidden;

/** Does nothing: the protector's hidden static state is not rebuilt. */
public class Hidden0 {

    public static void special_clinit_5_230(Class<?> clazz) {
    }

    public static void special_clinit_7_140(Class<?> clazz) {
    }
}
