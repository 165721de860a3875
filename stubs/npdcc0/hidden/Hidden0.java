// Stand-in for the native protector's class-init hooks (npdcc0.hidden.Hidden0).
package npdcc0.hidden;

public class Hidden0 {

    /** The protector's static-init work for NativeBridge; nothing to do here. */
    public static void special_clinit_5_230(Class<?> clazz) {
    }
}
