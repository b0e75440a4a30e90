package no.mivarex.minbank.core.epoxy.views;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.List;

import strings.StringLookup;

/**
 * Epoxy list view that always lays out vertically and holds at most one ItemTouchHelper, which it
 * releases when detached from the window, and at most one decoration of its model's factory.
 */
public final class ModelRecyclerView extends EpoxyRecyclerView {
    private ItemTouchHelper itemTouchHelper;
    private RecyclerView.ItemDecoration itemDecoration;

    public ModelRecyclerView(Context context) {
        super(context, null, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringLookup.lookup(13324));
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // A LinearLayoutManager built from the context alone is vertical, so rows stack top to
        // bottom.
        return new LinearLayoutManager(getContext());
    }

    public final void applyItemDecoration(kotlin.jvm.functions.Function1 decorationFactory) {
        // The decoration of an earlier bind is removed first, so the view holds at most one; a
        // null factory adds none.
        if (itemDecoration != null) removeItemDecoration(itemDecoration);
        itemDecoration = null;
        if (decorationFactory != null) {
            Context context = getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            itemDecoration = (RecyclerView.ItemDecoration) decorationFactory.invoke(context);
            addItemDecoration(itemDecoration);
        }
    }

    public final void attachItemTouchHelper(ItemTouchHelper touchHelper) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(touchHelper, "touchHelper");
        // The helper is kept so onDetachedFromWindow can release it later.
        touchHelper.attachToRecyclerView(this);
        itemTouchHelper = touchHelper;
    }

    @Override
    public void onDetachedFromWindow() {
        ItemTouchHelper itemTouchHelper = this.itemTouchHelper;
        // The helper is released before super runs, and the field is cleared so a later detach
        // does nothing.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        this.itemTouchHelper = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void setModels(List<? extends EpoxyModel<?>> models) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(models, "models");
        super.setModels(models);
    }
}
