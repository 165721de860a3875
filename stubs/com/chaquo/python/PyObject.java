// Stand-in for Chaquopy's com.chaquo.python.PyObject: a GraalPy value; Python None comes back as null.
package com.chaquo.python;

import org.graalvm.polyglot.Value;

import java.util.ArrayList;
import java.util.List;

public class PyObject {

    final Value value;

    PyObject(Value value) {
        this.value = value;
    }

    static PyObject of(Value value) {
        return value == null || value.isNull() ? null : new PyObject(value);
    }

    private static Object[] unwrap(Object[] args) {
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) out[i] = args[i] instanceof PyObject ? ((PyObject) args[i]).value : args[i];
        return out;
    }

    public PyObject call(Object... args) {
        return of(value.execute(unwrap(args)));
    }

    public PyObject callAttr(String name, Object... args) {
        Object[] all = new Object[args.length + 2];
        all[0] = value;
        all[1] = name;
        System.arraycopy(unwrap(args), 0, all, 2, args.length);
        return of(Python.getInstance().callAttr.value.execute(all));
    }

    /** The attribute of that name, or null when there is none. */
    public PyObject get(Object key) {
        return value.hasMember(key.toString()) ? of(value.getMember(key.toString())) : null;
    }

    /**
     * Copies the elements into a new list at call time, so neither side sees later changes, unlike
     * Chaquopy's asList, which gives a live view of the sequence.
     */
    public List<PyObject> asList() {
        if (!value.hasArrayElements()) throw new UnsupportedOperationException("not a sequence: " + this);
        List<PyObject> list = new ArrayList<>();
        for (long i = 0; i < value.getArraySize(); i++) list.add(of(value.getArrayElement(i)));
        return list;
    }

    public <T> T toJava(Class<T> klass) {
        return value.as(klass);
    }

    /** str() of the value (a GraalPy value's own toString is its repr). */
    @Override
    public String toString() {
        return Python.getInstance().getBuiltins().callAttr("str", this).value.asString();
    }
}
