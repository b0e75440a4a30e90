/*
 * Lets the list owner decide, by adapter position, which rows may be dragged, dropped on or moved,
 * and receive finished moves and swipes.
 */
package accounts2;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemSwipeHandler {
    boolean canDragItem(int position);

    boolean canDropOver(int position);

    boolean canMoveItems(int from, int to);

    boolean isItemViewSwipeEnabled();

    boolean isLongPressDragEnabled();

    void onItemMoved(int from, int to, RecyclerView.ViewHolder view);

    void onItemSwiped(RecyclerView.ViewHolder view, int direction);
}
