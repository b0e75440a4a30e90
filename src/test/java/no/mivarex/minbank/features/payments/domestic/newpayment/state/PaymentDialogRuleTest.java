package no.mivarex.minbank.features.payments.domestic.newpayment.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.constants2.SlotConstants;
import app.flow.screens.ResourceIds;
import no.mivarex.minbank.features.accountdetails.AccountDetailsFragmentArgs;
import results.ApiResult;

/**
 * A failed new domestic payment tells the customer why: a network failure and a known server error get their own
 * message; a failed recurring payment leads to the step-completed screen; another failed payment offers the
 * account's details (of the account it was paid from), or only OK when its date is a bank holiday.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentDialogRuleTest {
    @Test
    public void aFailedPaymentShowsItsReasonOrLeadsOn() {
        PaymentState network = PaymentDialogFactory.createDialog(ApiResult.ErrorCode.NetworkFailure.INSTANCE, false, false, "1234", "DEPOSIT");
        assertEquals(new StringMessage.Resource(SlotConstants.networkFailureMessage), ((PaymentState.MessageState) network).getMessage());

        PaymentState funds = PaymentDialogFactory.createDialog(
                new ApiResult.ErrorCode.ErrorWithCode("minbank/error/payment/insufficient-funds"), false, false, "1234", "DEPOSIT");
        assertEquals(new StringMessage.Resource(SlotConstants.insufficientFundsErrorMessage), ((PaymentState.MessageState) funds).getMessage());
        assertTrue(((PaymentState.MessageState) funds).isVisible());

        PaymentState.DialogErrorWithAction recurring = (PaymentState.DialogErrorWithAction) PaymentDialogFactory.createDialog(null, true, true, "1234", "DEPOSIT");
        assertEquals(DialogActionType.NAVIGATION, recurring.getActionType());
        assertEquals(ResourceIds.stepCompletedDestination, recurring.getNavigateData().getResultCode());

        PaymentState.DialogErrorWithAction other = (PaymentState.DialogErrorWithAction) PaymentDialogFactory.createDialog(null, false, false, "1234", "DEPOSIT");
        assertEquals(ResourceIds.accountDetailsDestination, other.getNavigateData().getResultCode());
        assertEquals("1234", AccountDetailsFragmentArgs.fromBundle(other.getNavigateData().getBundle()).getAccountIdentifier());

        PaymentState.DialogErrorWithAction holiday = (PaymentState.DialogErrorWithAction) PaymentDialogFactory.createDialog(null, false, true, "1234", "DEPOSIT");
        assertEquals(DialogActionType.EXIT, holiday.getActionType());
        assertEquals(android.R.string.ok, holiday.getPositiveBtnRes());
    }
}
