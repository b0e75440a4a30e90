/*
 * Connects ItemTouchHelper to a DragItemAdapter. Moves go to onItemMove and then onDragEnd, swipes
 * go to onItemDismiss, and DragViewHolder rows are told when they are picked up and released.
 * During a swipe the row fades as it slides, and clearView restores full opacity afterwards.
 * Subclasses still have to supply the movement flags.
 */
package app.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Forwards drag and swipe events to [DragItemAdapter] and fades items out while they are swiped.
 */
abstract class SwipeCallback(
  private val actions: DragItemAdapter
) : ItemTouchHelper.Callback() {

  companion object {
    const val DEFAULT_FLAGS = 8
  }

  override fun onMoved(
    r: RecyclerView,
    vh: RecyclerView.ViewHolder,
    fromPosition: Int,
    target: RecyclerView.ViewHolder,
    toPosition: Int,
    x: Int,
    y: Int
  ) {
    super.onMoved(r, vh, fromPosition, target, toPosition, x, y)
    // ItemTouchHelper calls onMoved only after onMove returns true, so drag end is reported once
    // for each accepted move.
    actions.onDragEnd()
  }

  override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
      if (viewHolder is DragViewHolder)
        viewHolder.onItemSelected()
    }
    super.onSelectedChanged(viewHolder, actionState)
  }

  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    actions.onItemDismiss(direction)
  }

  override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
    super.clearView(recyclerView, viewHolder)
    // This undoes the fading from onChildDraw, so a reused row is not left translucent.
    viewHolder.itemView.setAlpha(1.0f)
    if (viewHolder is DragViewHolder)
      viewHolder.onItemClear()
  }

  override fun onChildDraw(
    c: Canvas,
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    dX: Float,
    dY: Float,
    actionState: Int,
    isCurrentlyActive: Boolean
  ) {
    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
      // Opacity falls as the row slides: on a 400 px wide row, a dX of -100 gives 1 - 100/400 =
      // 0.75.
      val alpha = 1.0f - abs(dX) / viewHolder.itemView.width
      viewHolder.itemView.setAlpha(alpha)
      viewHolder.itemView.translationX = dX
    } else {
      super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
  }

  override fun onMove(
    recyclerView: RecyclerView,
    current: RecyclerView.ViewHolder,
    target: RecyclerView.ViewHolder
  ) = actions.onItemMove(current.adapterPosition, target.adapterPosition)

}
