/*
 * Runs when the awaiting coroutine is cancelled and cancels the animator, which in turn sends the
 * listener its cancel and end events.
 */
package talnetix;

import android.animation.Animator;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class AnimatorCancelHandler extends Lambda implements Function1 {
    final Animator $this_awaitAnimation;

    AnimatorCancelHandler(Animator animator) {
        super(1);
        this.$this_awaitAnimation = animator;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The cancellation cause is passed in but not used; only the animator is stopped.
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void onCancel(Throwable th) {
        this.$this_awaitAnimation.cancel();
    }
}
