package app.reorder;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import we.s_2;

import strings.StringLookup;

/**
 * Forwards drag and swipe events to the listener using adapter positions taken from the view
 * holders.
 */
public final class ReorderItemTouchCallback extends ItemTouchHelper.Callback {

    private final ReorderListener listener;

    public ReorderItemTouchCallback(ReorderListener listener) {
        // The listener is used without null checks in every callback, so it must be non-null.
        s_2.i(listener, StringLookup.get(952));
        this.listener = listener;
    }

    @Override
    public boolean r() {
        return false;
    }

    @Override
    public boolean s() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        s_2.i(recyclerView, "recyclerView");
        s_2.i(viewHolder, "viewHolder");
        return ItemTouchHelper.Callback.u(3, 48);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        s_2.i(recyclerView, "recyclerView");
        s_2.i(viewHolder, "viewHolder");
        s_2.i(target, "target");
        // The listener's boolean becomes onMove's result, so returning false rejects the move.
        return listener.onItemMoved(viewHolder.k(), target.k());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        s_2.i(viewHolder, "viewHolder");
        listener.onItemSwiped(viewHolder.k());
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        s_2.i(recyclerView, "recyclerView");
        s_2.i(viewHolder, "viewHolder");
        s_2.i(target, "target");

        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        // Runs after every onMoved callback, following the superclass handling. It is not limited
        // to the end of a drag.
        listener.onDragCompleted();
    }
}
