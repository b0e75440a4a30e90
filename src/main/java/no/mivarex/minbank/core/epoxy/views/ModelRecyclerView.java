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
 * releases when detached from the window.
 */
public final class ModelRecyclerView extends EpoxyRecyclerView {
    private ItemTouchHelper itemTouchHelper;

    public ModelRecyclerView(Context context) {
        super(context, null, 0, 6, null);
        we.s_2.i(context, StringLookup.lookup(13324));
    }

    @Override
    protected RecyclerView.LayoutManager R1() {
        // A LinearLayoutManager built from the context alone is vertical, so rows stack top to
        // bottom.
        return new LinearLayoutManager(getContext());
    }

    public final void applyItemDecoration(ve.l_2 decorationFactory) {
        // A null factory adds no decoration and leaves the view unchanged.
        if (decorationFactory != null) {
            Context context = getContext();
            we.s_2.h(context, "getContext(...)");
            h((RecyclerView.ItemDecoration) decorationFactory.b0(context));
        }
    }

    public final void attachItemTouchHelper(ItemTouchHelper touchHelper) {
        we.s_2.i(touchHelper, "touchHelper");
        // The helper is kept so onDetachedFromWindow can release it later.
        touchHelper.m(this);
        itemTouchHelper = touchHelper;
    }

    @Override
    public void onDetachedFromWindow() {
        ItemTouchHelper itemTouchHelper = this.itemTouchHelper;
        // The helper is released before super runs, and the field is cleared so a later detach
        // does nothing.
        if (itemTouchHelper != null) {
            itemTouchHelper.m(null);
        }
        this.itemTouchHelper = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void setModels(List<? extends EpoxyModel> models) {
        we.s_2.i(models, "models");
        super.setModels(models);
    }
}
