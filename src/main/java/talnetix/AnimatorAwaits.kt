package talnetix

import android.animation.Animator

/**
 * The suspending form that Kotlin callers use of [AnimatorAwaiter.awaitAnimation] (a decompiled suspend function): starts the animator and resumes when it ends, after the callbacks.
 */
suspend fun Animator.awaitAnimation(
    onStart: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null,
    onRepeat: (() -> Unit)? = null,
) {
    AnimatorAwaiter.INSTANCE.awaitAnimation(this, onStart, onEnd, onRepeat)
}
