/*
 * Bridges Animator listener events to a waiting coroutine. Start and repeat only run their
 * optional callbacks. End detaches the listener, then either runs onEnd and resumes the
 * continuation with Unit or, if a cancel event came first, cancels the continuation without
 * running onEnd. This relies on the platform sending the cancel event before the end event when an
 * animator is cancelled.
 */
package talnetix;

import android.animation.Animator;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import strings.StringLookup;

public final class AnimatorCallbacks implements Animator.AnimatorListener {
    final CancellableContinuation $cancellable;
    final Function0 $onEnd;
    final Function0 $onRepeat;
    final Function0 $onStart;
    /**
     * Starts true and is cleared by onAnimationCancel; if it is still true at the end, the
     * animation finished without a cancel event.
     */
    private boolean cancelled = true;

    AnimatorCallbacks(Function0 onRepeat, Function0 onStart, Function0 onEnd, CancellableContinuation cancellableContinuation) {
        this.$onRepeat = onRepeat;
        this.$onStart = onStart;
        this.$onEnd = onEnd;
        this.$cancellable = cancellableContinuation;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, StringLookup.lookup(13332));
        this.cancelled = false;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // Removing the listener first keeps a later run of the same animator from reaching this
        // already finished continuation.
        animator.removeListener(this);
        // If a cancel event cleared the flag, this branch is skipped and the continuation is
        // cancelled with no cause instead.
        if (this.cancelled) {
            Function0 function0 = this.$onEnd;
            if (function0 != null) {
                function0.invoke();
            }
            Continuation continuation = this.$cancellable;
            // Resuming with Unit ends the suspended awaitAnimation call normally.
            continuation.resumeWith(Unit.INSTANCE);
            return;
        }
        (this.$cancellable).cancel((java.util.concurrent.CancellationException) null);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // Runs on each repeat; a null callback means repeats are ignored.
        Function0 function0 = this.$onRepeat;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // A null callback means the start event is ignored.
        Function0 function0 = this.$onStart;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
