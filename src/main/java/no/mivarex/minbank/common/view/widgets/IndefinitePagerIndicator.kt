/*
 * attachToRecyclerView moves the scroll listener and the adapter observer from the old
 * RecyclerView to the new one. A scroll only redraws the view, because the dot count stays the
 * same. Adapter changes call refresh, which also measures again, because the row's width depends
 * on the item count. The observer is registered on the adapter set at attach time, so the
 * RecyclerView needs its adapter before it is attached.
 */
package no.mivarex.minbank.common.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Row of page dots under a carousel: one dot per item of the attached RecyclerView, the first
 * visible item's dot drawn solid and the others faded. It follows scrolling and adapter changes.
 */
class IndefinitePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var recyclerView: RecyclerView? = null
    private val dotRadius = 4 * resources.displayMetrics.density
    private val dotSpacing = 8 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = invalidate()
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = refresh()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refresh()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refresh()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // The old RecyclerView is released first, so that it no longer triggers redraws of this
        // view.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView?.adapter?.unregisterAdapterDataObserver(dataObserver)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
        recyclerView?.adapter?.registerAdapterDataObserver(dataObserver)
        refresh()
    }

    /** The dot count may have changed: measure again and redraw. */
    private fun refresh() {
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = recyclerView?.adapter?.itemCount ?: 0
        // At density 3, dotRadius is 12 px and dotSpacing is 24 px. Three items then want 3*24 +
        // 2*24 = 120 px of width, and the height asks for 4 radii, which is 48 px. With no items
        // the count-1 term is clamped to 0, so the width is 0.
        val wanted = (count * 2 * dotRadius + (count - 1).coerceAtLeast(0) * dotSpacing).toInt()
        setMeasuredDimension(
            resolveSize(wanted + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((4 * dotRadius).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = recyclerView?.adapter?.itemCount ?: 0
        // A single item or none draws no dots, even though one item still reserves a dot's width
        // in onMeasure.
        if (count <= 1) return
        // When no item is completely visible, the first call returns -1, and the first partly
        // visible item is used instead. A layout manager that is not a LinearLayoutManager selects
        // dot 0.
        val selected = (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
            ?.takeIf { it >= 0 }
            ?: (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        val total = count * 2 * dotRadius + (count - 1) * dotSpacing
        // The row is centred in the view's width, and x starts at the centre of the first dot.
        var x = (width - total) / 2 + dotRadius
        val y = height / 2f
        for (i in 0 until count) {
            // The selected dot is fully opaque, and every other dot has alpha 90 out of 255.
            paint.alpha = if (i == selected) 255 else 90
            canvas.drawCircle(x, y, dotRadius, paint)
            x += 2 * dotRadius + dotSpacing
        }
    }
}
