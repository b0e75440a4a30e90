/*
 * Draws a row of page dots centred under a horizontal RecyclerView, with a highlight circle that
 * slides between them as the list scrolls. getItemOffsets reserves a strip beneath each item, and
 * onDrawOver paints into it after the items are drawn. It draws every inactive dot first, then the
 * highlight, placed from the first visible item and how far that item has scrolled out. Both
 * passes share one Paint, so each sets its own colour before drawing.
 */
package app.epoxy

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import theme2.ThemeUtils

class IndicatorItemDecoration(
    private val activeColorRes: Int,
    private val inactiveColorRes: Int
) : RecyclerView.ItemDecoration() {

    private data class IndicatorState(
        val indicatorPosX: Float,
        val indicatorPosY: Float,
        val highlightPosition: Int,
        val progress: Float
    )

    /**
     * Empty until the owner assigns the view's drawable state.
     */
    var drawableState: IntArray = intArrayOf()

    private val paint = Paint().apply {
        strokeWidth = STROKE_WIDTH
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    private val interpolator = DecelerateInterpolator()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The 16 dp bottom offset gives the dots a strip to sit in. They are drawn at its middle,
        // half the margin above the bottom edge.
        outRect.bottom = INDICATOR_BOTTOM_MARGIN
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val itemCount = parent.adapter!!.itemCount

        // At density 2, DOT_WIDTH is 8 px and DOT_MARGIN_X is 16 px, so 3 items span 8*3 + 16*2 =
        // 56 px and the row starts at (width - 56) / 2.
        val indicatorItemWidth =
            DOT_WIDTH * itemCount + DOT_MARGIN_X * (max(0, itemCount - 1))
        val indicatorPosX = (parent.width - indicatorItemWidth) / 2
        val indicatorPosY = parent.height - INDICATOR_BOTTOM_MARGIN / 2f

        drawDots(canvas, parent.context, indicatorPosX, indicatorPosY, itemCount)

        val layoutManager = parent.layoutManager as LinearLayoutManager
        val firstActivePosition = layoutManager.findFirstVisibleItemPosition()

        if (firstActivePosition == RecyclerView.NO_POSITION) {
            return
        }

        val firstActiveChild = layoutManager.findViewByPosition(firstActivePosition)

        // Progress is the fraction of the first visible item already scrolled past the left edge,
        // eased by a decelerate curve. For example, a 400 px item at left -100 gives 0.25, which
        // eases to 0.4375.
        val progress = interpolator.getInterpolation(
            (-1) * firstActiveChild!!.left / firstActiveChild.width.toFloat()
        )

        val indicatorState = IndicatorState(
            indicatorPosX = indicatorPosX.toFloat(),
            indicatorPosY = indicatorPosY,
            highlightPosition = firstActivePosition,
            progress = progress
        )

        drawHighlight(canvas, parent.context, indicatorState)
    }

    private fun drawHighlight(
        canvas: Canvas,
        context: Context,
        b: IndicatorState
    ) {
        paint.color = ThemeUtils.INSTANCE.getDefaultColor2(context, activeColorRes)

        // The highlight starts on the dot of the first visible item. It moves right by progress
        // times one dot step, so it reaches the next dot as that item finishes leaving.
        val pointerPositionAnimated =
            b.indicatorPosX + (DOT_WIDTH + DOT_MARGIN_X) * b.highlightPosition
        if (b.progress == 0f) {
            canvas.drawCircle(
                pointerPositionAnimated,
                b.indicatorPosY,
                DOT_RADIUS / 2,
                paint
            )
        } else {
            canvas.drawCircle(
                pointerPositionAnimated + DOT_WIDTH * b.progress + DOT_MARGIN_X * b.progress,
                b.indicatorPosY,
                DOT_RADIUS / 2,
                paint
            )
        }
    }

    private fun drawDots(
        canvas: Canvas,
        context: Context,
        indicatorPosX: Float,
        indicatorPosY: Float,
        itemCount: Int
    ) {
        val colorStateList = ThemeUtils.INSTANCE.getColorStateList2(context, inactiveColorRes)
        // Colour 0 is used when no entry matches the state.
        val colorForState = colorStateList.getColorForState(drawableState, 0)

        paint.color = colorForState

        var posX = indicatorPosX.toFloat()
        val dotWidthWithSpacing = DOT_WIDTH + DOT_MARGIN_X

        for (i in 0 until itemCount) {
            canvas.drawCircle(posX, indicatorPosY, DOT_MAX_RADIUS / 8, paint)
            posX += dotWidthWithSpacing
        }
    }

    companion object {
        private val density = Resources.getSystem().displayMetrics.density

        private val STROKE_WIDTH: Float = density * 4
        private val DOT_MAX_RADIUS: Float = density * 4
        private val DOT_WIDTH = DOT_MAX_RADIUS

        private val DOT_MARGIN_X = density * 8

        private val INDICATOR_BOTTOM_MARGIN = (density * 16).toInt()

        private val DOT_RADIUS: Float = density * 4
    }
}
