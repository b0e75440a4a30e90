/*
 * Builds three kinds of payment request from the new domestic payment UI state: a monthly standing
 * order, a domestic payment and an external payment. Each builder parses the entered amount text
 * as a BigDecimal and wraps it in NOK. Each then strips formatting from the recipient account
 * number and copies the message text. The builders differ in how strictly they treat missing data.
 * The standing order turns a missing own account into empty text, while the domestic request
 * throws.
 */
package app.payments.state;

import java.math.BigDecimal;
import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.common.data.entity.response.MoneyResponse;
import no.mivarex.minbank.features.payments.domestic.newpayment.state.NewDomesticPaymentUiState;
import no.mivarex.minbank.models.aws.AgreementFrequency;
import no.mivarex.minbank.models.aws.CreatePaymentStandingOrderRequest;
import no.mivarex.minbank.models.aws.DomesticPaymentInitiateRequest;
import no.mivarex.minbank.models.aws.ExternalPaymentInitiateRequest;
import no.mivarex.minbank.models.aws.PaymentExecutionType;
import no.mivarex.minbank.models.dto.PaymentAccountDto;
import no.mivarex.minbank.models.dto.RecipientDto;

import app.util.StringUtils;

import strings.StringLookup;

public abstract class PaymentRequestFactory {
    public static final CreatePaymentStandingOrderRequest toStandingOrderRequest(NewDomesticPaymentUiState newDomesticPaymentUiState, RecipientDto recipientDto, PaymentAccountDto paymentAccountDto) {
        Intrinsics.checkNotNullParameter(newDomesticPaymentUiState, StringLookup.get(3445));
        // new BigDecimal throws NumberFormatException for text that is not a decimal number, such
        // as an empty amount, before any other check runs.
        BigDecimal bigDecimal = new BigDecimal(newDomesticPaymentUiState.getAmount().getValue());
        MoneyResponse moneyResponse = new MoneyResponse("NOK", bigDecimal);
        String accountNumber = paymentAccountDto != null ? paymentAccountDto.getAccountNumber() : null;
        // Separators are removed only when an own account number exists; otherwise the request
        // carries an empty string.
        String ownAccountNumber = accountNumber != null ? StringUtils.removeSeparators(accountNumber) : null;
        if (ownAccountNumber == null) {
            ownAccountNumber = "";
        }
        String recipientAccountNumber = StringUtils.removeSeparators(String.valueOf(recipientDto != null ? recipientDto.getAccountNumber() : null));
        // The recipient name is passed through truncateWithEllipsis with a limit of 35 before it
        // goes into the request.
        String recipientName = StringUtils.truncateWithEllipsis(String.valueOf(recipientDto != null ? recipientDto.getName() : null), 35);
        LocalDate date = newDomesticPaymentUiState.getPaymentDate().getLocalDate();
        // A missing payment date aborts with IllegalArgumentException, after the amount and names
        // have already been prepared.
        if (date == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        String message = newDomesticPaymentUiState.getMessageData().getText();
        // The frequency is always MONTHLY, and this builder leaves the two null arguments unset.
        return new CreatePaymentStandingOrderRequest(moneyResponse, recipientName, null, recipientAccountNumber, ownAccountNumber, AgreementFrequency.MONTHLY, message, date, null);
    }

    /**
     * paymentFlag is boxed and passed as its own argument, while the argument after the own
     * account number is always false.
     */
    public static final DomesticPaymentInitiateRequest toDomesticPaymentRequest(NewDomesticPaymentUiState newDomesticPaymentUiState, RecipientDto recipientDto, boolean paymentFlag, PaymentAccountDto paymentAccountDto) {
        Intrinsics.checkNotNullParameter(newDomesticPaymentUiState, "<this>");
        String value = newDomesticPaymentUiState.getAmount().getValue();
        BigDecimal bigDecimal = new BigDecimal(value);
        MoneyResponse moneyResponse = new MoneyResponse("NOK", bigDecimal);
        String recipientName = StringUtils.normalizeWords(String.valueOf(recipientDto != null ? recipientDto.getName() : null));
        // These checks all throw IllegalArgumentException with the same text, so the message alone
        // does not tell which value was missing.
        if (recipientName == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        String recipientAccountNumber = StringUtils.removeDots(String.valueOf(recipientDto != null ? recipientDto.getAccountNumber() : null));
        if (recipientAccountNumber == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        String accountNumber = paymentAccountDto != null ? paymentAccountDto.getAccountNumber() : null;
        String ownAccountNumber = accountNumber != null ? StringUtils.removeDots(accountNumber) : null;
        if (ownAccountNumber == null) {
            // Unlike the standing order, a missing own account number is an error here rather than
            // an empty string.
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        String message = newDomesticPaymentUiState.getMessageData().getText();
        Boolean boolValueOf = Boolean.valueOf(paymentFlag);
        LocalDate date = newDomesticPaymentUiState.getPaymentDate().getLocalDate();
        if (date == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return new DomesticPaymentInitiateRequest(moneyResponse, recipientName, null, recipientAccountNumber, ownAccountNumber, false, message, boolValueOf, date);
    }

    /**
     * Identifies the payer by the UI state's account id rather than an account number, falling
     * back to empty text, and passes the caller's reference through unchanged; no payment date is
     * used.
     */
    public static final ExternalPaymentInitiateRequest toExternalPaymentRequest(NewDomesticPaymentUiState newDomesticPaymentUiState, String reference, RecipientDto recipientDto) {
        Intrinsics.checkNotNullParameter(newDomesticPaymentUiState, "<this>");
        BigDecimal bigDecimal = new BigDecimal(newDomesticPaymentUiState.getAmount().getValue());
        MoneyResponse moneyResponse = new MoneyResponse("NOK", bigDecimal);
        String accountId = newDomesticPaymentUiState.getAccountUiState().getAccountId();
        if (accountId == null) {
            accountId = "";
        }
        String recipientAccountNumber = StringUtils.removeDots(String.valueOf(recipientDto != null ? recipientDto.getAccountNumber() : null));
        // A missing recipient name stays null in the request instead of passing through
        // String.valueOf as in the other two builders.
        CharSequence recipientName = recipientDto != null ? recipientDto.getName() : null;
        String message = newDomesticPaymentUiState.getMessageData().getText();
        // The execution type is always NORMAL.
        PaymentExecutionType paymentExecutionType = PaymentExecutionType.NORMAL;
        return new ExternalPaymentInitiateRequest(moneyResponse, accountId, recipientAccountNumber, reference, recipientName == null ? null : recipientName.toString(), paymentExecutionType, null, message, null);
    }
}
