package no.mivarex.minbank.features.payments;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.SignedInMainScreen;

import app.flow.screens.ResourceIds;
import no.mivarex.minbank.R;
import ui.binding.ActionButtonsBinding;

/**
 * Rule: the Payments tab's "new" menu lists only the actions whose toggle is on, in their order (new transfer, new
 * payment, then requests; the manual card payment is off), so each button leads to its own flow; the menu closes again.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsMenuRuleTest extends SignedInMainScreen {
    @Test
    public void menuShowsTheVisibleActionsInOrder() throws Exception {
        NavController nav = startMainScreen();
        nav.navigate(R.id.paymentsFragment);
        pump(1000);
        Fragment payments = shown(PaymentsFragment.class);
        ActionButtonsBinding menu = ActionButtonsBinding.bind(payments.requireView().findViewById(ResourceIds.body));
        assertEquals(View.GONE, menu.firstInclude.getRoot().getVisibility());

        menu.extendedFab.performClick();
        assertEquals(payments.getString(R.string.new_transfer_short), menu.firstInclude.actionButton.getText().toString());
        assertEquals(payments.getString(R.string.new_payment_short), menu.secondInclude.actionButton.getText().toString());
        assertEquals(payments.getString(R.string.textlabel_requests), menu.thirdInclude.actionButton.getText().toString());
        assertEquals(View.GONE, menu.fourthInclude.getRoot().getVisibility());

        menu.extendedFab.performClick();
        assertEquals(View.GONE, menu.secondInclude.getRoot().getVisibility());
    }
}
