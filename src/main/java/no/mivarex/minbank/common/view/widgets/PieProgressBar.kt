/*
 * Draws a ring of coloured arcs, one per PieSegment, and can animate them growing from the start
 * angle. Segments go to PieGeometry.createDrawArguments, which turns fractions into start angles
 * and sweeps in degrees beginning at 270. Those results are kept in drawArgs, which is rebuilt
 * whenever the pieces or the direction change. At draw time each arc's start and sweep are scaled
 * by progress, which the ValueAnimator drives from 0 to 1. Between arcs the drawing leaves a small
 * gap and makes room for round caps. Animation runs only on the main looper; on other threads
 * progress jumps straight to 1.
 */
package no.mivarex.minbank.common.view.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.constants2.DimenIds
import kotlin.math.abs
import kotlin.math.roundToInt
import resourceids.AttrIds
import resourceids.StyleIds
import resourceids.StyleableIds

/**
 * Draws a pie chart consisting of multiple PieSegments.
 * Animates the segments growing into place.
 * Has optional rounded ends on each segment,
 * which means the arc is shortened so the cap fits within the segment.
 */
class PieProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val bounds = Rect()
    private val arcBounds = RectF()

    /**
     * A 0.5dp gap separates adjacent segments, converted to pixels for this display.
     */
    private val gapWidth =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, context.resources.displayMetrics)

    private val paint = Paint().apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = resources.getDimension(DimenIds.pieStrokeWidth)
    }

    /**
     * Cached geometry for piePieces in the current direction. setPieces and the clockwise setter
     * keep it in sync.
     */
    private var drawArgs: Array<PieGeometry.PieDrawArguments> = arrayOf()
    /**
     * Fraction of each arc that is drawn. It is 1 when no animation is running, so the full pie
     * shows.
     */
    private var progress = 1f

    var piePieces: List<PieSegment> = listOf()
        private set

    var clockwise: Boolean = false
        set(value) {
            field = value
            // Changing direction rebuilds the geometry with counterClockwise set to the opposite
            // of the new value, then restarts the grow animation.
            drawArgs = PieGeometry.createDrawArguments(piePieces, !value)
            startAnimation()
        }

    /**
     * Each animation frame stores the animated value as progress and asks for a redraw.
     */
    private val updateListener = ValueAnimator.AnimatorUpdateListener { animation ->
        progress = animation.animatedValue as Float
        invalidate()
    }

    val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 500
        interpolator = DecelerateInterpolator()
    }

    init {
        initAttributes(context, attrs, AttrIds.pieProgressBarStyle)
    }

    private fun resetProgress() {
        progress = 1f
        invalidate()
    }

    private fun drawButtCapArc(canvas: Canvas, start: Float, sweep: Float) {
        setCap(Paint.Cap.BUTT)
        canvas.drawArc(arcBounds, start, sweep, false, paint)
    }

    private fun drawRoundCapArc(canvas: Canvas, start: Float, sweep: Float) {
        setCap(Paint.Cap.ROUND)
        canvas.drawArc(arcBounds, start, sweep, false, paint)
    }

    /**
     * This is the angle taken up by a round cap on this circle. For a width of 200px and a stroke
     * of 20px, arcDegrees(100, 10) is about 5.73 degrees, doubled to about 11.46. The result is
     * negated when clockwise, and BUTT segments get 0.
     */
    private fun getCapOffset(index: Int) =
        if (drawArgs[index].strokeCap != StrokeCap.BUTT) {
            val offset = PieGeometry.arcDegrees(
                width.toDouble() / 2,
                paint.strokeWidth.toDouble() / 2
            ) * 2
            if (clockwise) -1 * offset.toFloat() else offset.toFloat()
        } else {
            0f
        }

    /**
     * A lone segment gets no trailing gap, so a single full ring is not broken.
     */
    private fun getTrailingGap(): Float {
        return if (drawArgs.size == 1) {
            0f
        } else {
            gapWidth
        }
    }

    private fun getGapBefore(index: Int) = if (index == 0) 0f else gapWidth

    /**
     * Works recursively: segment i starts where segment i-1 ended at the current progress, plus
     * the gap before it. Only index 0 reads its stored start, 270 for the first segment. The gap's
     * sign follows the direction, and the gap grows with progress. Each call walks back to index
     * 0.
     */
    fun getStartAngle(index: Int, progress: Float): Float {
        val args = drawArgs.getOrNull(index)
        val previousStart = if (index > 0) {
            getStartAngle(index - 1, progress) + getSweepAngle(index - 1, progress) * progress
        } else {
            null
        }
        val gap = getGapBefore(index).let { gap ->
            if (clockwise) gap else gap.times(-1)
        }
        val startAngle: Float = previousStart ?: (args!!.start.toFloat())
        return startAngle + gap * progress
    }

    fun getSweepAngle(index: Int, progress: Float): Float {
        val args = drawArgs[index]
        // Subtracts the signed cap offset and the trailing gap from the stored sweep. The gap's
        // sign is flipped when not clockwise, matching the negative sweeps produced in that
        // direction.
        val sweep = args.sweep.toFloat() - getCapOffset(index) - if (clockwise) {
            getTrailingGap()
        } else {
            -1 * getTrailingGap()
        }
        return sweep * progress
    }

    private fun initAttributes(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = AttrIds.pieProgressBarStyle,
        defStyleRes: Int = StyleIds.pieProgressBar
    ) {
        val a = context.theme.obtainStyledAttributes(
            attrs, StyleableIds.pieProgressBar, defStyleAttr, defStyleRes
        )
        // The default is clockwise. Because this goes through the property setter, it also
        // rebuilds drawArgs and starts the animation.
        clockwise = a.getBoolean(StyleableIds.pieProgressBarClockwise, true)
        a.recycle()

        // The layout preview shows two sample segments with no animation delay.
        if (isInEditMode) {
            piePieces = listOf(
                PieSegment("FIRST", 0.6, Color.GREEN, StrokeCap.BUTT),
                PieSegment("SECOND", 0.4, Color.BLUE, StrokeCap.END_ROUND)
            )
            animator.duration = 0
        }
    }

    private fun setCap(strokeCap: Paint.Cap) {
        paint.strokeCap = strokeCap
    }

    fun setPieces(
        pieces: List<PieSegment>,
        animated: Boolean
    ) {
        this.piePieces = pieces
        this.drawArgs = PieGeometry.createDrawArguments(
            this.piePieces,
            !clockwise
        )
        startAnimation()

        // Starting and then ending straight away makes end() jump to the final value and fire the
        // end listener, so the pieces appear fully drawn.
        if (!animated) {
            stopAnimation()
        }
    }

    fun startAnimation() {
        // Off the main thread no animator is touched. The arcs are simply shown complete.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Clearing update listeners first keeps a single progress listener attached across
            // restarts.
            animator.removeAllUpdateListeners()
            animator.addUpdateListener(updateListener)
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Do nothing
                }

                // Both the end and cancel listeners restore progress to 1, so the pie is never
                // left half drawn.
                override fun onAnimationEnd(animation: Animator) {
                    resetProgress()
                }

                override fun onAnimationCancel(animation: Animator) {
                    // Do nothing
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // Do nothing
                }
            })
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Do nothing
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Do nothing
                }

                override fun onAnimationCancel(animation: Animator) {
                    resetProgress()
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // Do nothing
                }
            })
            animator.start()
        } else {
            resetProgress()
        }
    }

    fun stopAnimation() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // end() moves the animator to its final value and notifies the end listeners.
            if (animator.isRunning || animator.isStarted) {
                animator.end()
            }
        } else {
            resetProgress()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()
        drawArgs.forEachIndexed { index, pieDrawArgs ->
            paint.color = pieDrawArgs.colorInt
            // Stroke width is set per segment from that segment's dimension resource, so segments
            // can have different thicknesses.
            paint.strokeWidth = resources.getDimension(pieDrawArgs.pieWidthDimensRes)
            val start = getStartAngle(index, progress)
            val sweep = getSweepAngle(index, progress)
            when (pieDrawArgs.strokeCap) {
                StrokeCap.BUTT -> drawButtCapArc(canvas, start, sweep)
                StrokeCap.ROUND -> drawRoundCapArc(canvas, start, sweep)
                // END_ROUND draws the body with a flat end, then a short round-capped arc that
                // starts where the body stops and sweeps the cap offset.
                StrokeCap.END_ROUND -> {
                    drawButtCapArc(canvas, start, sweep)
                    drawRoundCapArc(canvas, start + sweep, getCapOffset(index))
                }
            }
        }
    }

    /**
     * The default size is 100dp, converted to pixels. In layout previews this size is used for
     * both sides.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 100dp hard code
        val size = TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, resources.displayMetrics).toInt()

        if (isInEditMode) {
            setMeasuredDimension(size, size)
            return
        }

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val width: Int
        val height: Int

        // AT_MOST takes the smaller of the default and the space offered. For example, a 200px
        // default with 150px offered gives 150. EXACTLY takes the given size, and UNSPECIFIED
        // takes the default.
        if (widthMode == MeasureSpec.AT_MOST) {
            width = size.coerceAtMost(widthSize)
        } else if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize
        } else {
            width = size
        }

        if (heightMode == MeasureSpec.AT_MOST) {
            height = size.coerceAtMost(heightSize)
        } else if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize
        } else {
            height = size
        }

        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0, 0, w, h)
        // Insetting by half the stroke keeps the stroke inside the view. A 200x200 view with a
        // 20px stroke gives arc bounds from 10 to 190.
        bounds.inset((paint.strokeWidth / 2).roundToInt(), (paint.strokeWidth / 2).roundToInt())
        arcBounds.set(bounds)
        setCap(paint.strokeCap)
    }

    object PieGeometry {
        data class PieDrawArguments(
            val start: Double,
            val end: Double,
            val sweep: Double,
            val colorInt: Int,
            val strokeCap: PieProgressBar.StrokeCap,
            val pieWidthDimensRes: Int
        )

        fun arcDegrees(radius: Double, arcLength: Double): Double {
            return Math.toDegrees(arcLength / radius)
        }

        /**
         * Each segment starts where the previous one ended, and the first starts at 270. For
         * fractions 0.6 and 0.4 clockwise, the first gets start 270, sweep 216, end 126 (486 mod
         * 360). The second gets start 126, sweep 144, end 270. Counter-clockwise, the sweeps are
         * negated.
         */
        fun createDrawArguments(PieSegments: List<PieSegment>, counterClockwise: Boolean): Array<PieDrawArguments> {
            if (PieSegments.isEmpty()) return arrayOf()
            val drawArgs = arrayOfNulls<PieDrawArguments>(PieSegments.size)
            PieSegments.forEachIndexed { i, segment ->
                val fraction = segment.fraction.times(360).rem(360.0).let {
                    if (counterClockwise) it * -1 else it
                }.run { if (this == 0.0) 359.0 else this }
                val latestEnd = drawArgs.getOrNull(i - 1)?.end ?: 270.0
                val range = latestEnd..(latestEnd + fraction)
                drawArgs[i] = PieDrawArguments(
                    normalizeAngle(range.start), normalizeAngle(range.endInclusive), fraction,
                    segment.colorInt, segment.strokeCap, segment.pieWidthDimensRes
                )
            }
            // Every slot has been filled by the loop, so this only changes the element type.
            return drawArgs.requireNoNulls()
        }

        /**
         * Maps angles into the 0 to 360 range. For example, 486 becomes 126 and -30 becomes 330.
         */
        private fun normalizeAngle(number: Double): Double =
            if (number < 0) 360 - abs(number % 360) else number % 360
    }

    enum class StrokeCap {
        ROUND,
        END_ROUND,
        BUTT
    }

    class PieSegment(
        @Suppress("SameParameterValue")
        private val label: String,
        val fraction: Double,
        val colorInt: Int,
        val strokeCap: StrokeCap = StrokeCap.BUTT,
        val pieWidthDimensRes: Int = DimenIds.pieStrokeWidth
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match the read order in createFromParcel: label, fraction, colour,
         * cap name, width resource.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(label)
                writeDouble(fraction)
                writeInt(colorInt)
                writeString(strokeCap.name)
                writeInt(pieWidthDimensRes)
            }
        }

        class PieSegmentCreator : Parcelable.Creator<PieSegment> {
            override fun createFromParcel(parcel: Parcel): PieSegment {
                with(parcel) {
                    val label: String = parcel.readString()!!
                    val fraction: Double = parcel.readDouble()
                    val color: Int = parcel.readInt()
                    // The cap is stored by enum name, so renaming a StrokeCap constant stops older
                    // parcels from being read back.
                    val strokeCap: StrokeCap = StrokeCap.valueOf(parcel.readString()!!)
                    val width: Int = parcel.readInt()
                    return PieSegment(label, fraction, color, strokeCap, width)
                }
            }

            override fun newArray(size: Int): Array<PieSegment?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PieSegment> = PieSegmentCreator()
        }
    }
}
