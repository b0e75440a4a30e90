/*
 * EpoxyRecyclerView that lists its models vertically: createLayoutManager supplies a
 * LinearLayoutManager, whose single-argument constructor uses vertical orientation, and setModels
 * only forwards to the superclass.
 */
package no.mivarex.minbank.core.epoxy.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.List;

public final class LinearRecyclerView extends EpoxyRecyclerView {
    public LinearRecyclerView(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this.getContext());
    }

    @Override
    public void setModels(List<? extends EpoxyModel<?>> models) {
        super.setModels(models);
    }
}
