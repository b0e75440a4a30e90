/*
 * Checks that three payment-flow row models turn their accessibility text into the bound view's
 * content description. The recipient row comes from a PaymentFlowListController and is found in
 * its adapter through a helper on SignedInMainScreen. The notification and note-to-self rows are
 * built directly and bound by the local helper. All views are built in a context themed with the
 * app's theme.
 */
package app.paymentflow;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import no.mivarex.minbank.R;
import no.mivarex.minbank.core.epoxy.controller.PaymentFlowListController;
import paymentflow.RecipientPaymentFlowItem;
import testing.SignedInMainScreen;

/**
 * The payment flow's rows: the accessibility text set on a row's model is the bound row's content description.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentFlowRowAccessibilityTest {
    /**
     * Views are built in this themed context, so theme attributes used by the row layouts can
     * resolve.
     */
    private final Context screen = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Eufemia);

    /** The model's view, made and bound as the list binds it; gives the view. */
    private View bound(EpoxyModel<?> model) {
        FrameLayout list = new FrameLayout(screen);
        View item = model.buildView(list);
        list.addView(item);
        EpoxyViewHolder holder = new EpoxyViewHolder(list, item, false);
        // A null previous model and no payloads give a full first bind.
        holder.bind(model, null, Collections.emptyList(), 0);
        // The cast works only for models whose holder is an EditTextModel.ViewHolder; both models
        // passed in here are expected to have that holder.
        return ((EditTextModel.ViewHolder) holder.getHolder()).getView();
    }

    @Test
    public void theRecipientRowReadsOutItsAccessibilityText() {
        PaymentFlowListController controller = new PaymentFlowListController();
        // Of the strings given, "Recipient Power Company" is the one the assertion expects back as
        // the row's content description.
        controller.setData(Collections.singletonList(new RecipientPaymentFlowItem(true, "Recipient Power Company",
                "Change recipient", "Power Company", null, null, 0, null, view -> { })));
        // Runs the main looper's pending work, so the controller's model build has finished before
        // its adapter is searched.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        EditTextModel.ViewHolder row = (EditTextModel.ViewHolder) SignedInMainScreen.bound(controller.getAdapter(),
                RecipientPaymentFlowItemModel.class, screen);
        assertEquals("Recipient Power Company", String.valueOf(row.getView().getContentDescription()));
    }

    @Test
    public void theNotificationRowReadsOutItsAccessibilityText() {
        NotificationPaymentFlowItemModel notification = new NotificationPaymentFlowItemModel()
                .shouldNotify(true)
                .setEditable(true)
                .setOnCheckedChangeListener((button, checked) -> { })
                .accessibilityText("Notify the recipient");
        // The builder chain sets the notify state, edit mode and listener before the text, so the
        // row binds as it would in the flow.
        assertEquals("Notify the recipient", String.valueOf(bound(notification).getContentDescription()));

        // The note-to-self row's setter has the same form.
        NoteToSelfPaymentFlowItemModel note = new NoteToSelfPaymentFlowItemModel()
                .noteToSelf("Rent")
                .setEditable(false)
                .accessibilityText("Note to self");
        assertEquals("Note to self", String.valueOf(bound(note).getContentDescription()));
    }
}
