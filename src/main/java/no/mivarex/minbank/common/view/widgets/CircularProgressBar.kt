/*
 * Every setter stores its value in the view's fields and, where the picture changes, calls
 * invalidate; onDraw then reads that shared state. setProgress starts a ValueAnimator whose update
 * listener writes shownProgress on each frame. setReverseAnimation and setAnimationDuration only
 * affect later setProgress calls, so they must be called before it. setMaxProgress rescales the
 * arc at once and does not restart a running animation.
 */
package no.mivarex.minbank.common.view.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * The ring of CircularProgressView: a track, an arc for progress out of max, and an optional
 * filled centre. Colours are given as colour resource ids; 0 leaves that part undrawn. A new
 * progress value is animated over the animation duration (0 jumps straight to it), from the old
 * value, or down from a full ring when reverse animation is on.
 */
class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * The resource is resolved into the paint colour right away. onDraw checks the stored resource
     * id, not the paint, to decide whether the part is drawn at all.
     */
    var progressBackgroundColorRes: Int = 0
        set(value) {
            field = value
            trackPaint.color = resolveColor(value)
            invalidate()
        }

    var progressColorRes: Int = 0
        set(value) {
            field = value
            progressPaint.color = resolveColor(value)
            invalidate()
        }

    var centerBackgroundColorRes: Int = 0
        set(value) {
            field = value
            centerPaint.color = resolveColor(value)
            invalidate()
        }

    /**
     * A 4 dp stroke converted to pixels; at density 2.75 it is 11 px.
     */
    private val strokeWidth = 4f * resources.displayMetrics.density
    private val trackPaint = ringPaint()
    private val progressPaint = ringPaint().apply { strokeCap = Paint.Cap.ROUND }
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val bounds = RectF()

    private var maxProgress = 0
    private var shownProgress = 0f
    private var fillCenter = false
    private var clockwise = true
    private var reverseAnimation = false
    private var animationDuration = 0L
    private var animator: ValueAnimator? = null

    fun setMaxProgress(max: Int) {
        maxProgress = max
        invalidate()
    }

    fun setProgress(value: Int) {
        // The start value is read before the running animator is cancelled. Without reverse, a new
        // value continues from wherever the previous animation stood. With reverse on and max 100,
        // setProgress(40) runs from 100 down to 40.
        val from = if (reverseAnimation) maxProgress.toFloat() else shownProgress
        animator?.cancel()
        // Zero or a negative duration skips the animator and jumps straight to the new value.
        if (animationDuration <= 0) {
            shownProgress = value.toFloat()
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(from, value.toFloat()).apply {
            duration = animationDuration
            addUpdateListener {
                shownProgress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun setFillCenter(fill: Boolean) {
        fillCenter = fill
        invalidate()
    }

    fun setClockwise(isClockwise: Boolean) {
        clockwise = isClockwise
        invalidate()
    }

    fun setReverseAnimation(reverse: Boolean) {
        reverseAnimation = reverse
    }

    fun setAnimationDuration(durationMillis: Int) {
        animationDuration = durationMillis.toLong()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the stroke width is inset so that the stroke is not clipped at the view's edges.
        // For example, a 100 px view with an 11 px stroke draws the oval from 5.5 to 94.5.
        val inset = strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        if (fillCenter && centerBackgroundColorRes != 0) {
            canvas.drawOval(bounds, centerPaint)
        }
        if (progressBackgroundColorRes != 0) {
            canvas.drawOval(bounds, trackPaint)
        }
        if (progressColorRes != 0 && maxProgress > 0) {
            // Progress 25 out of max 100 gives a 90 degree sweep from -90, the top of the ring. A
            // negative sweep draws anticlockwise. The maxProgress > 0 check keeps the division
            // from running with a zero max.
            val sweep = 360f * (shownProgress / maxProgress).coerceIn(0f, 1f)
            canvas.drawArc(bounds, -90f, if (clockwise) sweep else -sweep, false, progressPaint)
        }
    }

    /**
     * Cancelling here stops the update listener from writing progress and invalidating once the
     * view has left the window.
     */
    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private fun ringPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressBar.strokeWidth
    }

    /**
     * Id 0 gives colour 0 without a resource lookup.
     */
    private fun resolveColor(colorRes: Int) = if (colorRes == 0) 0 else ContextCompat.getColor(context, colorRes)
}
