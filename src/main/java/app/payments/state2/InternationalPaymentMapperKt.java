/*
 * Builds an InternationalPaymentInitiateRequest from the new international payment UI state. It
 * reads the recipient id, amount, message, payment date, debit account and optional purpose, then
 * nests them in an InternationalPaymentRequest under the recipient id.
 */
package app.payments.state2;

import androidx.annotation.NonNull;

import no.mivarex.minbank.models.aws.brirozo.InternationalPaymentInitiateRequest;
import no.mivarex.minbank.models.aws.brirozo.InternationalPaymentRequest;
import no.mivarex.minbank.models.aws.brirozo.MoneyRequest;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class InternationalPaymentMapperKt {
    @NonNull
    public static final InternationalPaymentInitiateRequest toInitiateRequest(@NonNull NewInternationalPaymentUiState state) {
        Intrinsics.checkNotNullParameter(state, StringLookup.get(10389));
        var recipientId = state.getRecipientData().getRecipientId();
        var amountState = state.getAmount();
        var messageState = state.getMessageState();
        var message = messageState.getText();
        // A null message text becomes an empty string, so the request gets "" rather than null.
        if (message == null) {
            message = "";
        }
        MoneyRequest amount = new MoneyRequest(amountState.getValue(), state.getAmount().getCurrency());
        var currencyCode = state.getCurrencyCode();
        var paymentDate = state.getPaymentDate();
        var executionDate = paymentDate.getLocalDate();
        // LocalDate.toString yields ISO-8601 yyyy-MM-dd text, which is what the request carries as
        // the execution date.
        var executionDateString = executionDate.toString();
        var debitAccountNr = state.getAccount().getDebitAccountNumber();
        var purposeData = state.getPurposeData();
        // The purpose code is the code id turned into text by String.valueOf, and stays null when
        // no purpose data is set.
        Object purposeCode = null;
        if (purposeData != null) {
            var codeId = purposeData.getCodeId();
            purposeCode = String.valueOf(codeId);
        }

        // Purpose data is read a second time for the description, and the description is null when
        // no purpose is chosen.
        purposeData = state.getPurposeData();
        Object purpose = null;
        if (purposeData != null) {
            purpose = purposeData.getDescription();
        }

        Intrinsics.checkNotNull(executionDateString);
        var executionDateStringOk = executionDateString;
        // The last two request arguments are always passed as null.
        return new InternationalPaymentInitiateRequest(recipientId, new InternationalPaymentRequest(message, executionDateStringOk, (String)purposeCode, (String)purpose, debitAccountNr, amount, currencyCode, null, null));
    }
}
