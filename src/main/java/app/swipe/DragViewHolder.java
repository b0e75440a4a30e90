package app.swipe;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base view holder for items of a {@link DragItemAdapter} that can be moved.
 * It handles the touch on {@link #getTouchView()} that starts moving the item.
 */
public class DragViewHolder extends RecyclerView.ViewHolder {

    public void onItemSelected() {}
    public void onItemClear() {}

    /**
     * Returns null by default, and setDragListener then installs nothing, so touch cannot start a
     * drag. Subclasses return their handle view here.
     */
    public View getTouchView() {
        return null;
    }

    public DragViewHolder(@NonNull View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, StringLookup.get(10765));
    }

    /**
     * Starts a drag when the touch view is pressed
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setDragListener(@NonNull DragStartListener onDragListener) {
        Intrinsics.checkNotNullParameter(onDragListener, "onDragListener");
        View view = this.getTouchView();
        if (view != null) {
            var _this = this;
            // A view keeps only one touch listener, so rebinding replaces the previous listener
            // rather than adding another.
            view.setOnTouchListener((v, event) -> handleTouch(onDragListener, _this, v, event));
        }
    }

    private static final boolean handleTouch(@NonNull DragStartListener onDragListener, @NonNull DragViewHolder this$0, View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(onDragListener, "$onDragListener");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The drag starts on the first press, without waiting for a long press.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onDragListener.onDragStart(this$0);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    @SuppressWarnings("WeakerAccess")
    public interface DragStartListener {

        /**
         * Called when a view is requesting a drag start in response to a touch.
         *
         * @param viewHolder the view holder which should be dragged
         */
        void onDragStart(DragViewHolder viewHolder);
    }
}
