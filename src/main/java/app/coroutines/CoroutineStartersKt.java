package app.coroutines;

import ge.h0_2;
import ge.u_2;
import ge.v;

import kotlin.coroutines.Continuation;

import ve.l_2;
import ve.p_2;

import xh.k_2;

public abstract class CoroutineStartersKt {
    // Resumes the completion with the failure, then rethrows it.
    private static final void resumeWithException(Continuation completion, Throwable e) {
        completion.resumeWith(u_2.a(v.a(e)));
        throw sneakyThrow(e);
    }

    /**
     * Anything thrown while starting is handed to completion and then rethrown, so the caller sees
     * the failure as well.
     */
    public static final void startCoroutineCatching(Continuation coroutine, Continuation completion) {
        try {
            Continuation intercepted = me.b_2.c(coroutine);
            k_2.c(intercepted, u_2.a(h0_2.a), null, 2, null);
        } catch (Throwable t) {
            resumeWithException(completion, t);
        }
    }

    /**
     * Same failure handling as startCoroutineCatching; onCancellation is passed along with the
     * start and may be null.
     */
    public static final void startCoroutineCancellable(p_2 block, Object receiver, Continuation completion, l_2 onCancellation) {
        try {
            Continuation intercepted = me.b_2.c(me.b_2.a(block, receiver, completion));
            k_2.b(intercepted, u_2.a(h0_2.a), onCancellation);
        } catch (Throwable t) {
            resumeWithException(completion, t);
        }
    }

    public static void startCoroutineCancellableDefault(p_2 block, Object receiver, Continuation completion, l_2 onCancellation, int mask, Object marker) {
        // Bit 4 of mask means no onCancellation was given, so null is used instead.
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
