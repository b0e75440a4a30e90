/*
 * Suspends a coroutine until an Android Animator finishes, running optional start, end and repeat
 * callbacks along the way. awaitAnimation builds a cancellable continuation and registers
 * AnimatorCancelHandler, so cancelling the coroutine cancels the animator. It then attaches
 * AnimatorCallbacks to resume or cancel the continuation at the end, and starts the animator.
 */
package talnetix;

import android.animation.Animator;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.jvm.functions.Function0;

public final class AnimatorAwaiter {
    public static final AnimatorAwaiter INSTANCE = new AnimatorAwaiter();

    private AnimatorAwaiter() {
    }

    /**
     * Bits 1, 2 and 4 of mask null out onStart, onEnd and onRepeat respectively; obj is ignored.
     */
    public static Object awaitAnimationWithDefaults(AnimatorAwaiter animatorAwaiter, Animator animator, Function0 onStart, Function0 onEnd, Function0 onRepeat, Continuation continuation, int mask, Object obj) {
        if ((mask & 1) != 0) {
            onStart = null;
        }
        if ((mask & 2) != 0) {
            onEnd = null;
        }
        if ((mask & 4) != 0) {
            onRepeat = null;
        }
        return animatorAwaiter.awaitAnimation(animator, onStart, onEnd, onRepeat, continuation);
    }

    public final Object awaitAnimation(Animator animator, Function0 onStart, Function0 onEnd, Function0 onRepeat, Continuation<? super Unit> continuation) {
        // The caller's continuation is intercepted, so a resume from the animator listener goes
        // through the caller's dispatcher.
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        // Registered before start, so a cancellation that arrives while the animation runs stops
        // the animator.
        cancellableContinuationImpl.invokeOnCancellation(new AnimatorCancelHandler(animator));
        // The listener is attached before start so the start event is not missed.
        animator.addListener(new AnimatorCallbacks(onRepeat, onStart, onEnd, cancellableContinuationImpl));
        animator.start();
        Object result = cancellableContinuationImpl.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        // Returns the suspend marker while waiting, or Unit if the continuation has already
        // completed.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
