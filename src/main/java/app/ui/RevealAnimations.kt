/*
 * View helpers for fades and circular reveals. createRevealParams and its two aliases measure a
 * view's centre and its parent's size, and revealOnLayout passes those params to a
 * RevealLayoutListener, which runs the reveal once on the next layout. toVisibility maps null to a
 * visibility constant, and AnimationCallbacks turns lambdas into an Animator.AnimatorListener.
 */
package app.ui

import android.animation.Animator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import no.mivarex.minbank.common.view.util.RevealAnimationParams

object RevealAnimations {
    fun View.startAlphaAnimation(from: Float, to: Float, duration: Long = 1000L) {
        val alphaAnimation: Animation = AlphaAnimation(from, to)

        alphaAnimation.duration = duration
        alphaAnimation.interpolator = AccelerateDecelerateInterpolator()
        setAnimation(alphaAnimation)
    }

    /** The same, as the Payments tab calls it: [view]'s reveal inside [parentView]. */
    @JvmName("createRevealParamsOf")
    fun createRevealParams(view: View, parentView: View): RevealAnimationParams = view.createRevealParams(parentView)

    /** The same, as the account details' payment buttons call it. */
    fun revealPosition(view: View, parentView: View): RevealAnimationParams = view.createRevealParams(parentView)

    /**
     * The centre comes from left, right, top and bottom, which are relative to the view's parent.
     * Integer division truncates, so left 0 and right 101 give x 50. Width and height are the
     * parent's, and the listener turns them into the reveal radius.
     */
    fun View.createRevealParams(parentView: View): RevealAnimationParams {
        val x: Int = (left + right) / 2
        val y: Int = (top + bottom) / 2
        val width: Int = parentView.width
        val height: Int = parentView.height
        return RevealAnimationParams(x, y, width, height)
    }

    /**
     * Null gives GONE; any other value gives VISIBLE.
     */
    fun Any?.toVisibility(): Int =
        if (this == null) View.GONE else View.VISIBLE

    fun View.revealOnLayout(revealSettings: RevealAnimationParams, duration: Long = 500L): Unit =
        addOnLayoutChangeListener(RevealLayoutListener(revealSettings, duration))

    /**
     * Each callback defaults to a no-op, so callers pass only the events they need.
     */
    class AnimationCallbacks(
        private val onStart: (Animator) -> Unit = {},
        private val onAnimationEnd: (Animator) -> Unit = {},
        private val onAnimationCancel: (Animator) -> Unit = {},
        private val onAnimationRepeat: (Animator) -> Unit = {}) : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) =
            onAnimationRepeat.invoke(animation)

        override fun onAnimationEnd(animation: Animator) =
            onAnimationEnd.invoke(animation)

        override fun onAnimationCancel(animation: Animator) =
            onAnimationCancel.invoke(animation)

        override fun onAnimationStart(animation: Animator) =
            onStart.invoke(animation)
    }
}
