/*
 * Draws the divider drawable across the RecyclerView's padded width, but only under a child whose
 * next visible child also has the divider-item id.
 */
package app.ui.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import resourceids.DrawableIds
import app.constants2.ViewIds

class DividerDecoration(
  context: Context?,
  orientation: Int = DividerItemDecoration.VERTICAL
) : DividerItemDecoration(context, orientation) {

  private val drawable: Drawable = context?.getDrawable(DrawableIds.divider)!!

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    val left = parent.paddingLeft
    val right = parent.width - parent.paddingRight

    // Draws the divider only between two adjacent divider items
    for (i in 0 until parent.childCount - 1) {
      // Stopping one short of childCount keeps i + 1 in range; with fewer than two children
      // nothing is drawn.
      val child = parent.getChildAt(i)
      val nextChild = parent.getChildAt(i + 1)

      if (child.id != ViewIds.dividerItem || nextChild.id != ViewIds.dividerItem) {
        continue
      }

      val params = child.layoutParams as RecyclerView.LayoutParams
      // The line starts below the child's bottom margin and is as tall as the drawable; e.g.
      // bottom 200, margin 8 and height 2 give 208 to 210.
      val top = child.bottom + params.bottomMargin
      val bottom = top + drawable.intrinsicHeight
      drawable.setBounds(left, top, right, bottom)
      drawable.draw(c)
    }
  }
}
