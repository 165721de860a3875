/*
 * Lists the class files of package ui.binding on the class path and keeps the ViewBinding classes.
 * Each one that has the static three-argument inflate is inflated through a themed Robolectric
 * AppCompatActivity, and every public field of the result is walked, descending into nested
 * bindings. That walk records each binding class it reaches in one shared set, and the last loop
 * requires every discovered class to be in it. Requiring VideoActivityBinding among those found
 * keeps an empty scan from passing with nothing checked.
 */
package ui.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.mianfeiTM.vip.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    /**
     * Inflates the layout of every binding that has one, and reaches the bindings without a layout
     * of their own through the layouts that include them. A missing view fails inflate with
     * "Missing required view with ID", a view of the wrong type with ClassCastException, and an
     * optional view that is absent leaves a null field, which fails here too.
     */
    @Test
    public void everyBindingInflatesItsLayoutWithEveryView() throws Exception {
        ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        // The theme goes on before setup() runs onCreate, so the activity and the inflater taken
        // from it resolve theme attributes from R.style.AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        LayoutInflater inflater = controller.setup().get().getLayoutInflater();
        Set<Class<?>> bindings = bindingClasses();
        assertTrue(bindings.contains(VideoActivityBinding.class));
        Set<Class<?>> bound = new HashSet<>();
        for (Class<?> type : bindings) {
            Method inflate;
            try {
                inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class,
                        boolean.class);
            } catch (NoSuchMethodException included) {
                // Bound through the layout that includes it, which the last loop checks.
                continue;
            }
            try {
                // A null receiver calls the static inflate; a null parent with false inflates the
                // layout detached, as a root of its own.
                checkEveryField((ViewBinding) inflate.invoke(null, inflater, null, false), bound);
            } catch (InvocationTargetException e) {
                // The cause is unwrapped so the report shows inflate's own exception, such as the
                // missing-view error, not the reflection wrapper.
                throw new AssertionError(type.getSimpleName() + " did not inflate", e.getCause());
            }
        }
        for (Class<?> type : bindings) {
            assertTrue(type.getSimpleName() + " is bound by no layout", bound.contains(type));
        }
    }

    private static void checkEveryField(ViewBinding binding, Set<Class<?>> bound)
            throws IllegalAccessException {
        bound.add(binding.getClass());
        for (Field field : binding.getClass().getFields()) {
            Object value = field.get(binding);
            assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), value);
            if (value instanceof ViewBinding) {
                checkEveryField((ViewBinding) value, bound);
            }
        }
    }

    /** The ViewBinding classes of this package, read from the class folders on the class path. */
    private static Set<Class<?>> bindingClasses() throws Exception {
        // A folder may be listed more than once, hence a set.
        Set<Class<?>> classes = new LinkedHashSet<>();
        ClassLoader loader = BindingsInflateTest.class.getClassLoader();
        // getResources gives every class-path root that has a ui/binding folder; this test's own
        // output is one, since the test is in that package.
        for (URL folder : Collections.list(loader.getResources("ui/binding"))) {
            // new File needs a file: URI, so the bindings must come from a class folder; a jar:
            // URL would make it throw IllegalArgumentException.
            for (String file : new File(folder.toURI()).list()) {
                if (file.endsWith(".class") && !file.contains("$")) {
                    String name = file.substring(0, file.length() - ".class".length());
                    Class<?> type = Class.forName("ui.binding." + name);
                    // The filter drops this test and any other class in the folder that is not a
                    // ViewBinding.
                    if (ViewBinding.class.isAssignableFrom(type)) {
                        classes.add(type);
                    }
                }
            }
        }
        return classes;
    }
}
