package no.mivarex.minbank.features.recipients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.SignedInMainScreen;

import app.recipients.ui.RecipientsNavigation;
import no.mivarex.minbank.R;
import no.mivarex.minbank.models.dto.RecipientDto;

/**
 * Rule of recipients management: a chosen domestic recipient opens its details, but when the list was opened to
 * start a payment (startingPayment) it goes on to the payment with that recipient.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipientSelectionRuleTest extends SignedInMainScreen {
    @Test
    public void choosingRecipientOpensDetailsOrPaymentByStartingPayment() throws Exception {
        NavController nav = startMainScreen();
        RecipientDto recipient = new RecipientDto("Kari Nordmann", "12345678903", UUID.randomUUID(), null, null, false, null, false);

        assertTrue(choose(nav, false, recipient) instanceof RecipientsNavigation.NavigateToDomesticDetailsScreen);
        Object toPayment = choose(nav, true, recipient);
        assertTrue(toPayment instanceof RecipientsNavigation.NavigateToDomesticPaymentOverviewScreen);
        assertEquals(recipient, ((RecipientsNavigation.NavigateToDomesticPaymentOverviewScreen) toPayment).getRecipient());
    }

    /** Opens recipients management with the given startingPayment, chooses the recipient, gives the screen's next step. */
    private Object choose(NavController nav, boolean startingPayment, RecipientDto recipient) throws Exception {
        Bundle args = new Bundle();
        args.putBoolean("startingPayment", startingPayment);
        nav.navigate(R.id.recipientsDestination, args);
        pump(500);
        RecipientsViewModel model = new ViewModelProvider(shown(RecipientsManagementFragment.class)).get(RecipientsViewModel.class);
        model.onRecipientSelected(recipient);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> FlowKt.first(model.getEffects(), next));
    }
}
