/*
 * Builds the promotion model with a close action and a secondary action that each record a tag,
 * then inflates it and binds it through an Epoxy view holder inside a themed parent. Both buttons
 * are then clicked on the bound holder, and the recorded order must be close and then secondary.
 * That order shows each button is wired to its own lambda and that neither button runs the other's
 * action. Binding goes through EpoxyViewHolder.bind, the same call a list makes, so the listeners
 * come from the model's own bind code.
 */
package app.ui.models;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import no.mivarex.minbank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The promotion card as the profile list builds it: its close button and its secondary button. */
@RunWith(RobolectricTestRunner.class)
public class MarketingStandaloneContextualModelTest {
    @Test
    public void eachButtonRunsItsOwnAction() {
        List<String> taps = new ArrayList<>();
        MarketingStandaloneContextualModel model = new MarketingStandaloneContextualModel();
        model.setTitle("Save more");
        model.setButtonText("Save more");
        model.setDescription("Start a savings agreement");
        model.setTitleText("Read more");
        model.setCloseAction(() -> {
            taps.add("close");
            return Unit.INSTANCE;
        });
        model.setSecondaryAction(() -> {
            taps.add("secondary");
            return Unit.INSTANCE;
        });

        // The app's theme, as its activities have it.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Eufemia);
        // buildView needs a parent to inflate against, and adding the item to it gives the view
        // holder a row that sits inside a parent view.
        FrameLayout list = new FrameLayout(context);
        View item = model.buildView(list);
        list.addView(item);
        EpoxyViewHolder holder = new EpoxyViewHolder(list, item, false);
        holder.bind(model, null, Collections.emptyList(), 0);
        // getHolder gives the model's own holder, so this model must bind through
        // PromotionModel.Holder or the cast throws ClassCastException.
        PromotionModel.Holder card = (PromotionModel.Holder) holder.getHolder();

        card.getCloseButton().performClick();
        card.getSecondaryButton().performClick();

        // List.of compares in order: crossed wiring would record ["secondary", "close"] and fail,
        // and a button that ran both actions would record three taps.
        assertEquals(List.of("close", "secondary"), taps);
    }
}
