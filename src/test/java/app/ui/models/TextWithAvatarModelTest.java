/*
 * Binds a row that has an avatar, then unbinds it and rebinds the same view holder to a row
 * without one, as a recycled list row would be. The avatar view must go from VISIBLE to GONE. Bind
 * therefore has to reset the avatar when none is given instead of keeping the earlier row's state.
 * The holder the model binds through is ButtonsItemModel.ButtonsItemHolder, and the avatar view is
 * read from it.
 */
package app.ui.models;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.Collections;

import no.mivarex.minbank.R;
import no.mivarex.minbank.core.customviews.AvatarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A title row with an optional avatar, bound into a row the list recycles from another. */
@RunWith(RobolectricTestRunner.class)
public class TextWithAvatarModelTest {
    @Test
    public void aRowWithoutAnAvatarDoesNotShowTheAvatarOfTheRowBefore() {
        TextWithAvatarModel withAvatar = new TextWithAvatarModel().title("Ola Nordmann")
                .avatar(new AvatarView.Avatar('O', null, false))
                .onClickListener(view -> { });
        withAvatar.id("first");
        // This model never calls avatar(...), so its avatar stays unset and bind must treat that
        // as "hide the avatar".
        TextWithAvatarModel withoutAvatar = new TextWithAvatarModel().title("Savings")
                .onClickListener(view -> { });
        withoutAvatar.id("second");

        // The app's theme, as its activities have it.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Eufemia);
        FrameLayout list = new FrameLayout(context);
        View item = withAvatar.buildView(list);
        list.addView(item);
        EpoxyViewHolder holder = new EpoxyViewHolder(list, item, false);
        holder.bind(withAvatar, null, Collections.emptyList(), 0);
        // The holder object is read once after the first bind and reused after the rebind, because
        // the same EpoxyViewHolder is bound again.
        ButtonsItemModel.ButtonsItemHolder row = (ButtonsItemModel.ButtonsItemHolder) holder.getHolder();
        assertEquals(View.VISIBLE, row.getAvatarView().getVisibility());

        holder.unbind();
        holder.bind(withoutAvatar, null, Collections.emptyList(), 0);

        // VISIBLE here would mean the first row's avatar leaked into the second row.
        assertEquals(View.GONE, row.getAvatarView().getVisibility());
    }
}
