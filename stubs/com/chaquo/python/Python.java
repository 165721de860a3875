// Stand-in for Chaquopy's com.chaquo.python.Python: hands on to GraalPy, a Python 3 that runs on the JVM.
package com.chaquo.python;

import com.chaquo.python.android.AndroidPlatform;

import org.graalvm.polyglot.Context;

public class Python {

    /** Where the Debian-packaged modules (requests and its own) are found. */
    private static final String PATH = "/usr/lib/python3/dist-packages";

    private static Python instance;

    final Context context;
    final PyObject builtins;
    /** getattr(obj, name)(*args), run from a Python frame (GraalPy's exec wants a caller frame). */
    final PyObject callAttr;

    private Python(Context context) {
        this.context = context;
        this.builtins = new PyObject(context.eval("python", "import builtins\nbuiltins"));
        this.callAttr = new PyObject(context.eval("python", "lambda o, n, *a: getattr(o, n)(*a)"));
    }

    public static synchronized void start(AndroidPlatform platform) {
        if (instance != null) throw new IllegalStateException("Python already started");
        instance = new Python(Context.newBuilder("python").allowAllAccess(true)
                .option("python.PythonPath", PATH).option("engine.WarnInterpreterOnly", "false").build());
    }

    public static synchronized boolean isStarted() {
        return instance != null;
    }

    public static synchronized Python getInstance() {
        if (instance == null) throw new IllegalStateException("Python not started");
        return instance;
    }

    /**
     * For a dotted name __import__ returns the top-level package, so getModule("a.b") here gives
     * a, unlike Chaquopy, which returns module a.b itself.
     */
    public PyObject getModule(String name) {
        return getBuiltins().callAttr("__import__", name);
    }

    public PyObject getBuiltins() {
        return builtins;
    }
}
