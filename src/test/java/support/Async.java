/*
 * bg runs the work on a new single-thread executor and blocks until it ends, rethrowing a failure
 * inside ExecutionException; await polls a condition every 20 ms for up to 20 seconds.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** Database work off the test's (main) thread, and bounded waits that keep the main looper going. */
public final class Async {

    public static <T> T bg(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    public static void bg(Runnable work) throws Exception {
        Executors.newSingleThreadExecutor().submit(work).get();
    }

    public static void await(BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            // Idling first lets tasks posted to the main thread run before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
        }
        throw new AssertionError("timed out");
    }
}
