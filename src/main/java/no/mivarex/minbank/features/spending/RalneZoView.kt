/*
 * Draws spending categories as a ring of coloured bubbles around a shifted centre and reports taps
 * or accessibility clicks on a bubble to a listener. Each setData call stores the list and starts
 * two linear animators. One moves the bubbles outward through resolveRadius, and the other grows
 * them through drawBubble. Each onDraw lays out every bubble and writes its centre back into the
 * CategoryItem. Hit testing and the accessibility helper read those stored centres, so they match
 * the last drawn frame. bubbleRect is a shared scratch rectangle that layout, hit testing and node
 * population each overwrite.
 */
package no.mivarex.minbank.features.spending

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper
import app.categories.CategoryItem
import app.constants2.SlotConstants
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.aws.MetaCategoryCode
import app.util.DpUtils
import java.math.BigDecimal
import kotlin.math.cos
import kotlin.math.sin

class RalneZoView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * The size is 65 * 2 + 25 * 4 = 230 dp, converted to pixels. It is used for both measured
     * dimensions and for minimumHeight.
     */
    private fun getDesiredSize() = DpUtils.dpToPxInt((maxBubbleRadius * 2 + minBubbleRadius * 4).toInt())

    private val bubblePaint = Paint()
    private val labelPaint = TextPaint()
    /**
     * This is assigned in initPaints, which the init block runs, so it is set before any focus,
     * key or hover event can reach it.
     */
    private lateinit var accessibilityHelper: BubbleAccessibilityHelper

    private val bubbleRect = RectF(0f, 0f, 0f, 0f)
    /**
     * These are the dp bounds that bubbleRadius clamps every drawn radius to. They also choose the
     * cases in calculateOrbitRadius.
     */
    private val maxBubbleRadius = 65f
    private val minBubbleRadius = 25f
    /**
     * This is 15 dp in pixels. drawLabel uses it both as a divisor for the horizontal shift and,
     * halved, as the vertical drop.
     */
    private val labelOffset = DpUtils.dpToPxInt(15)
    private var data = emptyList<CategoryItem>()
    /**
     * The animator moves this from radiusStart to radiusEnd. It serves as the orbit distance until
     * it reaches the computed orbit radius.
     */
    private var radiusProgress = 0f
    private val radiusStart = 100f
    private val radiusEnd = 345f
    /**
     * The animator moves this from 0 to 100. It is the drawn radius while a bubble is still
     * smaller than its own radius.
     */
    private var highlightProgress = 0f
    private val highlightStart = 0f
    private val highlightEnd = 100f
    /**
     * drawBubble sets this, and onDraw reads it straight afterwards for the same bubble, so it is
     * only meaningful between those two calls.
     */
    private var labelVisible = false
    /**
     * The value -1 means no bubble. findIndexAt returns it on a miss, and selectBubbleIndex
     * ignores it.
     */
    private val selectedIndex = -1
    /**
     * This is 76 out of 255 alpha, applied to each bubble's colour for its glow.
     */
    private val shadowAlpha = 76
    private var listener: ((CategoryItem) -> Unit)? = null
    /**
     * The last touch is kept so performClick can hit-test the position of the touch that triggered
     * it.
     */
    private var lastTouchEvent: MotionEvent? = null

    /**
     * This is added in degrees to every bubble's angle, so the first bubble sits at 60° rather
     * than 0°.
     */
    val angleOffset = 60f

    init {
        initPaints()
    }

    // Centre of the bubble cluster, shifted by the category of the largest bubble.
    private fun getPosition(): BubblePosition {

        // take(1)[0] throws on an empty list. This is only reached from layoutBubble inside
        // onDraw's loop, where data is non-empty.
        val mostExpensiveBubble = data.sortedWith(ReverseValueComparator()).take(1)[0]
        val spendingBubble = data.find { it.categoryCode == MetaCategoryCode.SPENDING }
        val x: Float = width / 2.0f
        val y:  Float = height / 2.0f

        val itemCount = data.size

        var position = BubblePosition(0f, 0f)

        // Only items tied with the largest radius set the position, and the last such item in list
        // order wins. The largest item always matches itself, so a case is always applied.
        for (item in data) {
            val compareRadius = item.radius
            if (compareRadius == mostExpensiveBubble.radius)
            when (item.categoryCode) {
                MetaCategoryCode.SPENDING -> {
                    // For example, with 3 items and a largest SPENDING radius of 60, the centre
                    // moves 20 to the right.
                    position = BubblePosition(x + ( 1 * compareRadius /itemCount), y)
                }

                MetaCategoryCode.FIXED -> {
                    // When no SPENDING item exists, spendingBubble is null, the comparison is
                    // false and the else branch is used.
                    position = if (compareRadius == spendingBubble?.radius) {
                        BubblePosition(x + compareRadius, y + DpUtils.dpToPx(compareRadius) / itemCount )
                    } else {
                        BubblePosition(x, y + DpUtils.dpToPx(compareRadius) /itemCount)
                    }
                }

                MetaCategoryCode.SAVINGS -> {
                    position = if (compareRadius == spendingBubble?.radius) {
                        BubblePosition(x - compareRadius, y - DpUtils.dpToPx(compareRadius) / itemCount )
                    } else {
                        BubblePosition(x - (1 * compareRadius /itemCount), y )
                    }
                }

                else -> {
                    position = BubblePosition(x, y)
                }
            }
        }

        return position
    }

    private fun startAnimation() {
        val animatorSet = AnimatorSet()

        // Both animators run together for 600 ms with a linear interpolator. Each update posts a
        // redraw on the next animation frame.
        val r = ValueAnimator.ofFloat(radiusStart, radiusEnd)
        r.addUpdateListener {
            radiusProgress = it.animatedValue as Float
            postInvalidateOnAnimation()
        }

        val a = ValueAnimator.ofFloat(highlightStart, highlightEnd)
        a.addUpdateListener {
            highlightProgress = it.animatedValue as Float
            postInvalidateOnAnimation()
        }

        animatorSet.cancel()
        animatorSet
            .play(r)
            .with(a)
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.duration = 600
        animatorSet.start()
    }

    private fun toRadians(d: Float) = (d * Math.PI / 180).toFloat()

    /**
     * The radius is clamped to 25..65 dp before conversion. For example, 10 draws at 25 dp, 40 at
     * 40 dp and 80 at 65 dp.
     */
    private fun bubbleRadius(radius: Float) = when {
        radius > maxBubbleRadius -> DpUtils.dpToPx(maxBubbleRadius)
        radius <= minBubbleRadius -> DpUtils.dpToPx(minBubbleRadius)
        else -> DpUtils.dpToPx(radius)
    }

    // Distance of each bubble's centre from the cluster centre.
    private fun calculateOrbitRadius(radius: Float): Float {
        // The radius argument only selects the multiplier. Every other term comes from the largest
        // and smallest items in data.
        val mostExpensiveBubble = data.sortedWith(DescendingValueComparator()).take(1)[0]
        val leastExpensiveBubble =
            data.sortedWith(AscendingValueComparator()).take(1)[0]
        val duplicateValueMultiplier =
            if (hasDuplicateValues() && radius > minBubbleRadius) 1.3f else 0.95f
        // This is half the sum of all clamped pixel radii, each truncated to Int before adding.
        val maxRadius = data.fold(0) { acc, item -> acc + bubbleRadius(item.radius).toInt() } / 2f

        // The cases are checked in order, so a largest bubble that is not IDLE always uses
        // maxRadius, whatever its size.
        return when {
            mostExpensiveBubble.loadingState != LoadingState.IDLE -> maxRadius
            mostExpensiveBubble.radius > maxBubbleRadius -> scaleLargeRadius(
                mostExpensiveBubble.radius,
                duplicateValueMultiplier
            )

            mostExpensiveBubble.radius <= minBubbleRadius -> maxRadius
            // When only the smallest bubble is at or below the minimum, the orbit is half the raw
            // largest radius plus its clamped pixel radius times the multiplier.
            leastExpensiveBubble.radius <= minBubbleRadius -> mostExpensiveBubble.radius / 2f + (bubbleRadius(
                mostExpensiveBubble.radius
            ) * duplicateValueMultiplier)

            else -> mostExpensiveBubble.radius + bubbleRadius(mostExpensiveBubble.radius)
        }
    }

    private fun resolveRadius(radius: Float): Float {
        // The first item's loading state decides for the whole ring.
        val loadingState = data[0].loadingState
        val orbitRadius = calculateOrbitRadius(radius)

        return when {
            // The outward move only applies while not LOADING. For example, with an orbit of 200,
            // bubbles sit at radiusProgress until it passes 200 and then stay at 200. With an
            // orbit of 80, the orbit is used from the first frame, because the progress starts at
            // 100.
            radiusProgress < orbitRadius && loadingState != LoadingState.LOADING -> radiusProgress
            else -> orbitRadius
        }
    }

    private fun scaleLargeRadius(largeBubbleRadius: Float, multiplier: Float) = when {
        // A radius of exactly 100 divides by the multiplier and adds 10. Any other large radius
        // multiplies instead.
        largeBubbleRadius == 100f -> largeBubbleRadius * 0.1f + bubbleRadius(largeBubbleRadius) / multiplier
        else -> bubbleRadius(largeBubbleRadius) * multiplier
    }

    private fun initPaints() {
        isFocusable = true
        accessibilityHelper = BubbleAccessibilityHelper(this)
        ViewCompat.setAccessibilityDelegate(this, accessibilityHelper)

        bubblePaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = DpUtils.dpToPx(2f)
        }
        // Software rendering is set so the shadow layer that onDraw sets on bubblePaint is drawn
        // around circles.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        labelPaint.apply {
            isAntiAlias = true
            // This is 17 scaled pixels, so the label follows the user's font-size setting.
            textSize = 17f * this@RalneZoView.resources.displayMetrics.scaledDensity
            typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            textAlign = Paint.Align.CENTER
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = when {
            // With no data, the view measures as 0 × 0. Otherwise resolveSize fits 230 dp into the
            // parent's constraints.
            data.isNotEmpty() -> View.resolveSize(getDesiredSize(), widthMeasureSpec)
            else -> 0
        }
        val height = when {
            data.isNotEmpty() -> View.resolveSize(getDesiredSize(), heightMeasureSpec)
            else -> 0
        }
        setMeasuredDimension(width, height)
    }

    /**
     * This checks every pair using exact Float equality, so values such as 40.0 and 40.0001 do not
     * count as duplicates.
     */
    private fun hasDuplicateValues(): Boolean {
        var hasDuplicate = false
        for (i in data.indices) {
            for (j in i + 1 until data.size) {
                if (data[i].radius == data[j].radius) {
                    hasDuplicate = true
                }
            }
        }
        return hasDuplicate
    }

    private fun layoutBubble(i: Int, bubble: CategoryItem) {
        // The bubbles are spread evenly around the circle. For example, with 3 bubbles the angles
        // are 60°, 180° and 300°.
        val angle = toRadians(360f / data.size * i + angleOffset)

        // This stores the centre x in progressTop and the centre y in progressBottom. At 180°, sin
        // is 0 and cos is -1, so that bubble sits directly above the cluster centre.
        bubble.progressTop = getPosition().x - resolveRadius(bubble.radius) * sin(angle)
        bubble.progressBottom = getPosition().y + resolveRadius(bubble.radius) * cos(angle)

        bubbleRect.set(
            bubble.progressTop - bubbleRadius(bubble.radius),
            bubble.progressBottom - bubbleRadius(bubble.radius),
            bubble.progressTop + bubbleRadius(bubble.radius),
            bubble.progressBottom + bubbleRadius(bubble.radius)
        )
    }

    // The bubble grows with the highlight animation; its label shows once it has full size.
    private fun drawBubble(bubble: CategoryItem, canvas: Canvas) {
        when {
            // The circle grows with highlightProgress, starting from the 25 dp floor. Once the
            // progress reaches the bubble's own radius, the bubble is drawn at full size and its
            // label is allowed.
            highlightProgress < bubble.radius -> {
                canvas.drawCircle(
                    bubbleRect.centerX(),
                    bubbleRect.centerY(),
                    bubbleRadius(highlightProgress),
                    bubblePaint
                )
                labelVisible = false
            }

            else -> {
                canvas.drawCircle(
                    bubbleRect.centerX(),
                    bubbleRect.centerY(),
                    bubbleRadius(bubble.radius),
                    bubblePaint
                )
                labelVisible = true
            }
        }
    }

    private fun drawLabel(canvas: Canvas, index: Int) {
        val text = when {
            // The label shows the radius rounded to an integer, not the amount. Amounts of zero or
            // less show "-".
            data[index].amount.value > BigDecimal.valueOf(0) -> context.resources.getString(
                SlotConstants.bubbleValueFormat,
                kotlin.math.round(data[index].radius).toInt().toString()
            )

            else -> context.resources.getString(SlotConstants.bubbleValueFormat, "-")
        }
        val textWidth = labelPaint.measureText(text)

        val label = data[index]
        labelPaint.color = label.getSubtitle(context)

        canvas.drawText(
            text,
            data[index].progressTop - textWidth / labelOffset,
            data[index].progressBottom + (labelOffset.toFloat() / 2),
            labelPaint
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Layout, colour, shadow and drawing happen per bubble in that order, because drawBubble
        // reads the bubbleRect that layoutBubble just set.
        data.forEachIndexed { i, bubble ->
            layoutBubble(i, bubble)

            bubble.progressStart = bubbleRect.centerX()
            bubble.progressEnd = bubbleRect.centerY()

            val color = bubble.getLabel(context)
            val shadowColor = ColorUtils.setAlphaComponent(color, shadowAlpha)
            // The glow has a 25 px blur with no offset, in the bubble colour at reduced alpha.
            bubblePaint.setShadowLayer(25f, 0f, 0f, shadowColor)
            bubblePaint.color = color
            drawBubble(bubble, canvas)

            // Labels are hidden while a bubble is LOADING, even when it is fully grown.
            val state = bubble.loadingState != LoadingState.LOADING
            if (labelVisible && state) {
                drawLabel(canvas, i)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        lastTouchEvent = event
        return when (event.action) {
            // Returning true on ACTION_DOWN keeps the following ACTION_UP coming to this view.
            MotionEvent.ACTION_DOWN -> true
            MotionEvent.ACTION_UP -> {
                performClick()
                true
            }

            else -> super.onTouchEvent(event)
        }
    }

    override fun performClick() = when {
        // Clicks with no touch recorded, such as those made before any touch, fall back to the
        // default click handling.
        lastTouchEvent == null -> {
            super.performClick()
        }

        else -> {
            // This always reports the click as handled, even when the touch missed every bubble.
            lastTouchEvent?.let { selectBubbleIndex(findIndexAt(it.x, it.y)) }
            true
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        accessibilityHelper.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The helper gets the first chance at key and hover events, so keyboard and touch
        // exploration can move between bubbles.
        return accessibilityHelper.dispatchKeyEvent(event) || super.dispatchKeyEvent(event)
    }

    override fun dispatchHoverEvent(event: MotionEvent): Boolean {
        return accessibilityHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event)
    }

    private fun selectBubbleIndex(i: Int) {
        // A miss (-1) does nothing. Any other index notifies the listener and announces a click on
        // that virtual view.
        if (i == selectedIndex) return
        listener?.invoke(data[i])
        accessibilityHelper.sendEventForVirtualView(i, AccessibilityNodeInfoCompat.ACTION_CLICK)
    }

    private fun findIndexAt(x: Float, y: Float): Int {
        var res = selectedIndex

        // Each bubble's rectangle is rebuilt from the centre stored at the last draw. Where
        // bubbles overlap, the later index wins.
        data.forEachIndexed { i, bubble ->
            bubbleRect.set(
                bubble.progressTop - bubbleRadius(bubble.radius),
                bubble.progressBottom - bubbleRadius(bubble.radius),
                bubble.progressTop + bubbleRadius(bubble.radius),
                bubble.progressBottom + bubbleRadius(bubble.radius)
            )
            if (bubbleRect.contains(x, y)) {
                res = i
            }
        }

        return res
    }

    fun setData(data: List<CategoryItem>, listener: ((CategoryItem) -> Unit)? = null) {
        this.data = data

        this.listener = listener

        // minimumHeight is set before the redraw and the animation restart, so the new data lays
        // out at least 230 dp tall.
        minimumHeight = getDesiredSize()
        invalidate()
        startAnimation()
    }

    fun clearListener() {
        listener = null
    }

    /**
     * The virtual view ids are the indices into data.
     */
    private inner class BubbleAccessibilityHelper(view: View) : ExploreByTouchHelper(view) {

        /**
         * A miss returns -1, the same value as selectedIndex.
         */
        override fun getVirtualViewAt(x: Float, y: Float) = findIndexAt(x, y).let {
            if (it == selectedIndex) selectedIndex else it
        }

        override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
            data.forEachIndexed { i, _ -> virtualViewIds.add(i) }
        }

        override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: AccessibilityNodeInfoCompat) {
            val label = when {
                // Unlike the drawn label, a zero or negative amount is described as "0".
                data[virtualViewId].amount.value > BigDecimal.valueOf(0) -> context.resources.getString(
                    SlotConstants.bubbleValueFormat,
                    kotlin.math.round(data[virtualViewId].radius).toInt()
                        .toString()
                )

                else -> context.resources.getString(SlotConstants.bubbleValueFormat, "0")
            }

            node.isFocusable = true
            node.isClickable = true

            val state = data[virtualViewId]
            bubbleRect.set(
                state.progressTop - bubbleRadius(state.radius),
                state.progressBottom - bubbleRadius(state.radius),
                state.progressTop + bubbleRadius(state.radius),
                state.progressBottom + bubbleRadius(state.radius)
            )
            // The bounds are rounded outward so the focus rectangle fully covers the bubble.
            node.setBoundsInParent(bubbleRect.toRect())
            node.contentDescription = "${data[virtualViewId].name}, $label"
            node.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    context.getString(SlotConstants.bubbleClickLabel)
                )
            )
        }

        /**
         * Only ACTION_CLICK is handled. It goes through the same path as a touch.
         */
        override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
            if (action == AccessibilityNodeInfoCompat.ACTION_CLICK) {
                selectBubbleIndex(virtualViewId)
                return true
            }

            return false
        }

        /**
         * roundOut uses the floor of left and top and the ceiling of right and bottom.
         */
        private fun RectF.toRect() = Rect().also { this.roundOut(it) }

    }

    private class BubblePosition(
        val x: Float,
        val y: Float
    )

}
