package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @param spacing: the spacing applied at the outer edges of the first and last item
 */
class ItemSpacingDecoration(private var spacing: Int = 0,
                            private var includeStart: Boolean = true,
                            private var includeEnd: Boolean = true) : RecyclerView.ItemDecoration() {

    /**
     * Per-item state, rewritten by updateEdgeState on every getItemOffsets call before it is read.
     */
    private var horizontal: Boolean = false
    private var vertical: Boolean = false
    private var first: Boolean = false
    private var last: Boolean = false

    private fun updateEdgeState(view: RecyclerView,
                                position: Int,
                                layoutManager: RecyclerView.LayoutManager?) {

        // Requires an attached adapter and layout manager; both are asserted non-null.
        val itemCount: Int = view.adapter!!.itemCount

        // With a single item both first and last hold, so it gets spacing on both outer edges.
        first = position == 0
        last = position == itemCount - 1
        horizontal = layoutManager!!.canScrollHorizontally()
        vertical = layoutManager.canScrollVertically()
    }

    private fun isReversed(layoutManager: RecyclerView.LayoutManager?,
                           isHorizontal: Boolean): Boolean {
        val reverseLayout: Boolean = ((layoutManager is LinearLayoutManager) && layoutManager.reverseLayout)

        val isRightToLeft: Boolean = (layoutManager!!.layoutDirection == View.LAYOUT_DIRECTION_RTL)

        return if (isHorizontal && isRightToLeft) !reverseLayout else reverseLayout
    }

    private fun isStartEdge(): Boolean = horizontal && first && includeStart

    private fun isEndEdge(): Boolean = horizontal && last && includeEnd

    private fun isTopEdge(): Boolean = vertical && first && includeStart

    private fun isBottomEdge(): Boolean = vertical && last && includeEnd

    override fun getItemOffsets(outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State) {

        // Clears recycled values
        outRect.setEmpty()

        val position: Int = parent.getChildAdapterPosition(view)

        // View has no adapter position
        if (position == RecyclerView.NO_POSITION) return

        val layoutManager: RecyclerView.LayoutManager? = parent.getLayoutManager()

        updateEdgeState(parent, position, layoutManager)

        // The layout counts as reversed when reverseLayout is set; a horizontal
        // right to left layout inverts this
        val reversed: Boolean = isReversed(layoutManager, horizontal)


        var atStartEdge: Boolean = isStartEdge()
        var atEndEdge: Boolean = isEndEdge()
        var atTopEdge: Boolean = isTopEdge()
        var atBottomEdge: Boolean = isBottomEdge()


        // A reversed vertical layout switches both the right/left and the top/bottom edges,
        // a layout that is not reversed switches only the right/left edges
        if (reversed) {
            if (!horizontal) {
                atStartEdge = atEndEdge.also { atEndEdge = atStartEdge }

                // Switch top and bottom edges as well
                atBottomEdge = atTopEdge.also { atTopEdge = atBottomEdge }
            }
        } else {
            atStartEdge = atEndEdge.also { atEndEdge = atStartEdge }
        }

        // After the swaps the start flag drives the right offset, so in a non-reversed
        // left-to-right row the last item gets right spacing and the first gets left spacing.
        outRect.right = if (atStartEdge) spacing else 0
        outRect.left = if (atEndEdge) spacing else 0
        outRect.top = if (atTopEdge) spacing else 0
        outRect.bottom = if (atBottomEdge) spacing else 0
    }
}
