/*
 * Draws an animated ring chart: a static circle, a thick arc that sweeps clockwise from the top by
 * angle degrees, a glowing mark once the sweep passes one full turn, and the animated leftover
 * amount under a currency symbol in the centre. amountSpentInPercentage and moneyLeftOver only
 * store targets and trigger a redraw. restartAnimation runs two ValueAnimators together in one
 * AnimatorSet. Their update callbacks write angle, strokeWidth and moneyText, which onDraw reads
 * on every frame.
 */
package no.mivarex.minbank.core.customviews

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import app.constants.FontResources
import design.ThemeAttributes
import no.mivarex.minbank.common.util.CurrencyFormatter
import app.constants2.IconRes
import theme2.ThemeUtils
import app.util.DpUtils
import java.math.BigDecimal
import kotlin.math.roundToInt

/**
 * Circular money in and out graph
 */

class SpendingMoneyInAndOutGraphView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    // Paint objects
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Constants for drawing the animated arc
    private val maxStrokeWidth = 70f
    private val angleScale = 50f
    private val startAngle = 270f
    /**
     * Pixels between the static circle and the inner edge of the arc. Drawing uses radius and
     * these sizes as raw pixels.
     */
    private val gapWidth = 10

    /**
     * Sweep in degrees as the container supplies it (0–720 there). Setting it does not move the
     * arc until restartAnimation animates angle toward it.
     */
    var amountSpentInPercentage: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var moneyLeftOver: BigDecimal = BigDecimal.valueOf(0L)
        set(value) {
            field = value
            invalidate()
        }

    // Circle variables
    private val radius = 180f
    private var angle = 0f
    private var strokeWidth = 0f

    // Rect objects (bounds)
    private val arcBounds = RectF()
    private val dotBounds = RectF()

    // Animation variables
    private val percentageAnimator = ValueAnimator()
    private val moneyAnimator = ValueAnimator()
    private val animatorSet = AnimatorSet()

    // Money text
    private var moneyText = "0"

    init {
        initPaints()
    }

    private fun animateMoney(start: Float, end: Float) {
        moneyAnimator.setFloatValues(start, end)
        moneyAnimator.addUpdateListener { onMoneyUpdate(this, it) }
    }

    private fun onMoneyUpdate(graph: SpendingMoneyInAndOutGraphView, valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Float
        // Going through the float's string form gives the BigDecimal the float's short decimal
        // digits rather than its exact binary value. No currency code is passed because the symbol
        // is drawn as a separate label.
        val decimal = BigDecimal(animatedValue.toString())
        graph.moneyText = CurrencyFormatter.formatBigDecimal(decimal)
        graph.requestLayout()
        graph.postInvalidateOnAnimation()
    }

    private fun animatePercentage(start: Float, end: Float) {
        percentageAnimator.setFloatValues(start, end)
        percentageAnimator.addUpdateListener { onPercentageUpdate(this, it) }
    }

    private fun onPercentageUpdate(graph: SpendingMoneyInAndOutGraphView, valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Float
        graph.angle = value
        // Width grows with the sweep: angle × 50 / 360 × 50 / 100. So 180 gives 12.5, 360 gives 25
        // and 720 gives 50, and 70 is the cap.
        graph.strokeWidth = (value * angleScale / 360 * angleScale / 100)
        if (graph.strokeWidth > maxStrokeWidth) {
            graph.strokeWidth = maxStrokeWidth
        }
        arcPaint.strokeWidth = graph.strokeWidth
        graph.requestLayout()
        graph.postInvalidateOnAnimation()
    }

    private fun startAnimations() {
        animatorSet.duration = 1000
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        // Both animators share the set's one-second duration and ease-in-out curve, so the arc and
        // the amount finish together.
        animatorSet.play(percentageAnimator).with(moneyAnimator)
        animatorSet.start()
    }

    private fun drawDot(canvas: Canvas) {
        // The dot sits on the arc's centre line. 270 degrees plus angle puts it at the top for a
        // zero sweep, because y grows downward on screen and 270 degrees points up.
        val drawRadius = radius + gapWidth + (strokeWidth / 2)
        val x = (drawRadius * Math.cos(Math.toRadians(startAngle.toDouble() + angle))) + width / 2.0f //X location
        val y = (drawRadius * Math.sin(Math.toRadians(startAngle.toDouble() + angle))) + height / 2.0f //Y location
        val dotRadius = strokeWidth / 2.2f
        dotBounds.set(x.toFloat() - dotRadius, y.toFloat() - dotRadius, x.toFloat() + dotRadius, y.toFloat() + dotRadius)
        // Only drawn past a full turn. It draws half of the dot's circle with the dot paint,
        // centred on the arc's end, to mark the second lap.
        if (angle > 360) {
            canvas.drawArc(dotBounds, angle - 90f, 180f, false, dotPaint)
        }
    }

    private fun drawArc(canvas: Canvas) {
        // The oval is pushed out by half the stroke plus the gap, so the stroke's inner edge stays
        // gapWidth outside the static circle. Sweeps of 360 or more draw the full oval.
        val drawRadius = gapWidth + (strokeWidth / 2)
        arcBounds.set(
            width / 2f - (radius + drawRadius),
            height / 2f - (radius + drawRadius),
            width / 2f + (radius + drawRadius),
            height / 2f + (radius + drawRadius)
        )
        canvas.drawArc(arcBounds, startAngle, angle, false, arcPaint)
    }

    private fun drawLabels(canvas: Canvas) {
        val currencyLabel = CurrencyFormatter.currencySymbol("NOK")
        val currencyLabelLength = textPaint.measureText(currencyLabel)
        val moneyLabelLength = textPaint.measureText(moneyText)
        // Text is already centre-aligned. Each label is shifted further left by its width divided
        // by 20 dp in pixels, so a 120 px label at density 3 moves 2 px.
        val labelOffsetDivider = DpUtils.dpToPx(20).toFloat()

        canvas.drawText(currencyLabel, width / 2f - (currencyLabelLength / labelOffsetDivider), height / 2.0f, textPaint)
        canvas.drawText(moneyText, width / 2f - (moneyLabelLength / labelOffsetDivider), height / 2.0f + textPaint.textSize, textPaint)
    }

    private fun initPaints() {
        // Uses software rendering so that the dot paint's shadow layer is drawn, since hardware
        // acceleration does not draw shadow layers on shapes on older API levels.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // Paint for the skeleton circle
        circlePaint.style = Paint.Style.STROKE
        circlePaint.strokeWidth = 25f
        circlePaint.color = ThemeUtils.INSTANCE.getDefaultColor2(context, IconRes.graphCircle)

        // Paint for the arc
        arcPaint.color = ThemeUtils.INSTANCE.getDefaultColor2(context, IconRes.graphArc)
        arcPaint.strokeWidth = strokeWidth
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeCap = Paint.Cap.ROUND

        // Paint for the dot on the arc which includes shadow for glow effect
        dotPaint.style = Paint.Style.FILL
        dotPaint.color = ThemeUtils.INSTANCE.getDefaultColor2(context, IconRes.graphDot)
        dotPaint.setShadowLayer(15f, 0f, 0f, ThemeUtils.INSTANCE.getDefaultColor2(context, IconRes.graphDot))
        // This later style wins, so the dot is drawn as a 3 px stroke with the glow shadow.
        dotPaint.style = Paint.Style.STROKE
        dotPaint.strokeWidth = 3f
        dotPaint.isDither = true

        // Paint for the money texts
        textPaint.color = ThemeUtils.INSTANCE.getDefaultColor2(context, ThemeAttributes.graphText)
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, resources.displayMetrics)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = ResourcesCompat.getFont(context, FontResources.labelFont)
        initEditMode()
    }

    /**
     * When in edit mode, set values as below
     */
    private fun initEditMode() {
        // Layout previews run no animation, so fixed sample values give the preview a visible arc,
        // stroke and amount.
        if (isInEditMode) {
            angle = 250f
            strokeWidth = 28f
            arcPaint.strokeWidth = 28f
            moneyLeftOver = BigDecimal.valueOf(4000)
        }
    }

    /**
     * Resets the animation.
     */
    fun restartAnimation() {
        if (animatorSet.isRunning) {
            animatorSet.cancel()
        }

        // Does nothing when the arc already shows the target. Otherwise both animations start from
        // zero, with the amount rising from 0 to moneyLeftOver.
        if (angle != amountSpentInPercentage) {
            // reset circle angle
            angle = 0f

            invalidate()
            animatePercentage(angle, amountSpentInPercentage) // from current amount to new amount
            animateMoney(0f, moneyLeftOver.toFloat())

            startAnimations()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // draw the skeleton circle
        canvas.drawCircle(width / 2.0f, height / 2.0f, radius, circlePaint)
        // draw the arc
        drawArc(canvas)
        // draw the dot
        drawDot(canvas)
        // draw labels
        drawLabels(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val density = context.resources.displayMetrics.density
        // The desired side length is the radius scaled by density plus the maximum stroke width,
        // so at density 2 it is 180 × 2 + 70 = 430 px. resolveSize then applies the parent's
        // constraints to each side.
        val radiusDp = radius * density

        // Height and width MUST be the same to draw a perfect circle
        val defaultSize = radiusDp.roundToInt() + maxStrokeWidth.roundToInt()

        setMeasuredDimension(
            resolveSize(suggestedMinimumWidth + defaultSize, widthMeasureSpec),
            resolveSize(suggestedMinimumHeight + defaultSize, heightMeasureSpec)
        )
    }
}
