/*
 * Pins down how FutureResult reports success, a failed future and a cancelled one, and what
 * failure keeps.
 */
package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

public class FutureResultTest {

    @Test
    public void successFailedAndCancelled() {
        FutureResult ok = FutureResult.success("data");
        assertTrue(ok.isSuccess());
        assertEquals("data", ok.data());
        assertNull(ok.error());

        IllegalStateException boom = new IllegalStateException("boom");
        CompletableFuture<Object> failed = new CompletableFuture<>();
        failed.completeExceptionally(boom);
        FutureResult bad = FutureResult.fromFuture(failed);
        assertFalse(bad.isSuccess());
        // A failed future's error is the ExecutionException that get throws, with the original
        // exception as its cause.
        assertTrue(bad.error() instanceof ExecutionException);
        assertSame(boom, bad.error().getCause());
        assertNull(bad.data());

        CompletableFuture<Object> cancelled = new CompletableFuture<>();
        cancelled.cancel(true);
        FutureResult gone = FutureResult.fromFuture(cancelled);
        assertFalse(gone.isSuccess());
        // The error field stays null for a cancelled future, yet error() still returns a
        // CancellationException, so callers should read the accessor.
        assertNull(gone.error);
        assertTrue(gone.error() instanceof CancellationException);
        assertNull(gone.data());

        // failure keeps the exact throwable it was given, with no wrapping.
        assertFalse(FutureResult.failure(boom).isSuccess());
        assertSame(boom, FutureResult.failure(boom).error());
    }
}
