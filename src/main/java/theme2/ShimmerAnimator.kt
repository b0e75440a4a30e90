/*
 * Shimmer effect for a ThemeListener host. A ValueAnimator swings alpha between 0.5 and 1 and
 * back, 750 ms each way, and invalidates the host on every frame. Draw paints a rounded rect with
 * the paint alpha set to alpha times 20, so 10 to 20 out of 255.
 */
package theme2

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.animation.LinearInterpolator

class ShimmerAnimator(private val host: ThemeListener) : ValueAnimator.AnimatorUpdateListener {
    private var animator: ValueAnimator? = null
    private var alpha = 0f

    init {
        configureAnimator()
    }

    private fun configureAnimator() {
        createAnimator(0.5f, 1f, ValueAnimator.INFINITE)
    }

    private fun createAnimator(start: Float, end: Float, repeatCount: Int) {
        animator = ValueAnimator.ofFloat(start, end).apply {
            this@apply.repeatCount = repeatCount
            duration = SHIMMER_DURATION
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
            addUpdateListener(this@ShimmerAnimator)
        }
    }

    fun draw(canvas: Canvas, rect: RectF, paint: Paint?, cornerRadius: Float) {
        paint?.alpha = (alpha * 20).toInt()
        paint?.let { canvas.drawRoundRect(rect, cornerRadius, cornerRadius, it) }
    }

    fun start() {
        restart()
    }

    fun stop() {
        animator?.removeUpdateListener(this)
        animator?.cancel()
        alpha = 0f
    }

    fun restart() {
        // A new infinite animator is started only when the host's shouldRedraw returns false.
        if (!host.shouldRedraw()) {
            animator?.cancel()
            configureAnimator()
            animator?.start()
        }
    }

    /**
     * Animates once from the current alpha down to zero instead of jumping, e.g. from 0.8 the
     * paint alpha falls from 16 to 0.
     */
    fun fadeOut() {
        animator?.cancel()
        createAnimator(alpha, 0f, 0)
        animator?.start()
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        alpha = valueAnimator.animatedValue as Float
        host.invalidate()
    }

    companion object {
        private const val SHIMMER_DURATION = 750L
    }
}
