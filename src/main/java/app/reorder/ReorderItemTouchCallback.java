/*
 * Adapts ItemTouchHelper callbacks to a ReorderListener and reports moves, swipes and completed
 * moves by adapter position. Long-press drag and swipe gestures are both turned off. As a result,
 * drags and swipes start only when code calls the helper's startDrag or startSwipe.
 */
package app.reorder;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ReorderItemTouchCallback extends ItemTouchHelper.Callback {

    private final ReorderListener listener;

    public ReorderItemTouchCallback(ReorderListener listener) {
        Intrinsics.checkNotNullParameter(listener, StringLookup.get(952));
        this.listener = listener;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Drag flags 3 are UP(1)|DOWN(2), allowing vertical moves only. Swipe flags 48 are
        // START(16)|END(32), though swiping also needs startSwipe because swipe gestures are
        // disabled.
        return ItemTouchHelper.Callback.makeMovementFlags(3, 48);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        // The listener's result decides the move: true makes ItemTouchHelper treat it as done and
        // call onMoved. Positions may be RecyclerView.NO_POSITION (-1) and are passed through
        // unchanged.
        return listener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        listener.onItemSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");

        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        // This runs after every move that onMove accepted, not once at the end of a drag. For
        // example, moving 0→1 and then 1→2 gives two calls.
        listener.onDragCompleted();
    }
}
