package app.swipe;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.List;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

/**
 * The {@link DragItemAdapter} in combination with {@link androidx.recyclerview.widget.ItemTouchHelper.Callback} adds the following functionality to
 * any {@link androidx.recyclerview.widget.RecyclerView.Adapter}
 * <ul>
 * <li>Enables individual drag per item in any {@link RecyclerView} using {@link ItemTouchHelper}</li>
 * <li>Enables a swipe to dismiss functionality</li>
 * </ul>
 */
public abstract class DragItemAdapter extends RecyclerView.Adapter<DragViewHolder> {
    /**
     * Set only by attach, which onAttachedToRecyclerView requires to have run first.
     */
    private boolean attached;

    /**
     * Throws when the adapter reaches a RecyclerView without attach, for example through a direct
     * setAdapter call.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);

        if (!attached) {
            throw new IllegalStateException("Use attach(...) to attach the adapter.");
        }
    }

    public final void attach(@NonNull RecyclerView recyclerView,
                             @NonNull SwipeCallback itemTouchBaseCallback){
        Intrinsics.checkNotNullParameter(recyclerView, StringLookup.get(10739));
        Intrinsics.checkNotNullParameter(itemTouchBaseCallback, "itemTouchBaseCallback");
        // The helper must exist before any holder is bound, because drag starts go through
        // getItemTouchHelper.
        setItemTouchHelper(new ItemTouchHelper(itemTouchBaseCallback));
        getItemTouchHelper().attachToRecyclerView(recyclerView);
        // This must come before setAdapter below. setAdapter calls onAttachedToRecyclerView, which
        // throws while this flag is false.
        attached = true;
        recyclerView.setAdapter(this);
    }

    /**
     * Binds the holder and starts a drag when the holder's touch view is pressed.
     */
    public void bindHolder(DragViewHolder holder, int position, @NonNull List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.onBindViewHolder(holder, position, payloads);
        // The listener looks up the helper when the drag starts, not when the holder is bound.
        var _this = this;
        holder.setDragListener(new DragViewHolder.DragStartListener() {
            @Override
            public void onDragStart(DragViewHolder viewHolder) {
                Intrinsics.checkNotNullParameter(viewHolder, StringLookup.get(11328));
                _this.getItemTouchHelper().startDrag(viewHolder);
            }
        });
    }

    /**
     * Null until attach or setItemTouchHelper runs.
     */
    public ItemTouchHelper itemTouchHelper;

    public abstract boolean onItemMove(int fromPos, int toPos);

    public void onDragEnd(){}

    public abstract void onItemDismiss(int position);

    @NonNull
    public final ItemTouchHelper getItemTouchHelper() {
        var helper = this.itemTouchHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemTouchHelper");
        }
        return helper;
    }

    public final void setItemTouchHelper(@NonNull ItemTouchHelper itemTouchHelper) {
        Intrinsics.checkNotNullParameter(itemTouchHelper, "<set-?>");
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull DragViewHolder viewHolder, int i, @NonNull List list) {
        // Every holder is cast to DragViewHolder, so subclasses must create holders of that type
        // or binding throws ClassCastException.
        this.bindHolder(viewHolder, i, list);
    }
}
