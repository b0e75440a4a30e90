/*
 * Replaces the app bar's default behavior with one that blocks both dragging and nested scrolling
 * until `setScrollingEnabled(true)` is called. Scrolling starts out disabled.
 */
package no.mivarex.minbank.features.spending

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class BlockAppBarScrolling(context: Context, attrs: AttributeSet?) :
    AppBarLayout.Behavior(context, attrs) {

    private var scrollingEnabled = false

    override fun onTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        // When scrolling is disabled, returning false leaves the touch unconsumed, so the app bar
        // cannot be dragged.
        return if (scrollingEnabled) {
            return super.onTouchEvent(parent, child, ev)
        } else {
            false
        }
    }

    /**
     * The new value takes effect on the next touch or the next nested scroll start.
     */
    fun setScrollingEnabled(enabled: Boolean) {
        scrollingEnabled = enabled
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int,
    ): Boolean {
        // Returning false makes the app bar ignore this nested scroll completely, so scrolling
        // content neither collapses nor expands it.
        return scrollingEnabled
    }

}
