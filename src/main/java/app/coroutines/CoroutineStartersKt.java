/*
 * Starts coroutines through their interceptor so they begin as cancellable dispatched
 * continuations. startCoroutineCatching resumes an existing coroutine. startCoroutineCancellable
 * first creates one from a block, receiver and completion. Both report a failure during start to
 * the completion and then rethrow it. startCoroutineCancellableDefault fills in the default for
 * onCancellation before delegating.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class CoroutineStartersKt {
    // Resumes the completion with the failure, then rethrows it.
    private static final void resumeWithException(Continuation completion, Throwable e) {
        completion.resumeWith((ResultKt.createFailure(e)));
        // The failure reaches the completion first; the caller then still sees the same throwable,
        // unwrapped.
        throw sneakyThrow(e);
    }

    public static final void startCoroutineCatching(Continuation coroutine, Continuation completion) {
        try {
            Continuation intercepted = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(coroutine);
            // Unit is the value a coroutine is resumed with to start running its body.
            DispatchedContinuationKt.resumeCancellableWith(intercepted, (Unit.INSTANCE));
        } catch (Throwable t) {
            resumeWithException(completion, t);
        }
    }

    public static final void startCoroutineCancellable(Function2 block, Object receiver, Continuation completion, Function1 onCancellation) {
        try {
            Continuation intercepted = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            // The library takes no cancellation callback here any more; onCancellation is not called.
            DispatchedContinuationKt.resumeCancellableWith(intercepted, (Unit.INSTANCE));
        } catch (Throwable t) {
            resumeWithException(completion, t);
        }
    }

    public static void startCoroutineCancellableDefault(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
        // Bit 4 of mask marks onCancellation as not supplied, so null is used; other bits are not
        // checked.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCoroutineCancellable(block, receiver, completion, onCancellation);
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
