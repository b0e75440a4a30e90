/*
 * Checks that RecyclerViewModel does not stack item decorations when the same ModelRecyclerView is
 * bound, unbound and bound again. The model gets a decoration factory, a touch helper and an empty
 * model list. The decoration count after the first bind must equal the count after the second.
 */
package no.mivarex.minbank.core.epoxy.views;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The inner list of an account group, bound again after the outer list recycles its view. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerViewModelTest {
    @Test
    public void aRecycledViewBoundAgainKeepsOneDecoration() {
        // A callback with no drag or swipe directions and empty handlers, so the helper reacts to
        // no gesture during the test.
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, 0) {
            @Override
            public boolean onMove(RecyclerView list, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }
        });
        // The factory returns a new DividerItemDecoration on each call, so a rebind that adds
        // another without removing the first would raise the count.
        RecyclerViewModel model = new RecyclerViewModel()
                .setDecorationFactory(context -> new DividerItemDecoration((android.content.Context) context, DividerItemDecoration.VERTICAL))
                .setItemTouchHelper(helper)
                .setModelList(Collections.emptyList());
        ModelRecyclerView view = model.buildView(new FrameLayout(RuntimeEnvironment.getApplication()));

        model.bind(view);
        int decorations = view.getItemDecorationCount();
        model.unbind(view);
        // The second bind on the same view stands for the outer list reusing a recycled view.
        model.bind(view);

        assertEquals(decorations, view.getItemDecorationCount());
    }
}
