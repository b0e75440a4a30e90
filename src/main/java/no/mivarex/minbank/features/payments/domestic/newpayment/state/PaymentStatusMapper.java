/*
 * Maps a payment status response to the message state shown for it. mapResponse switches on the
 * status code and groups the three in-progress codes into one message. Only for FAILED does it
 * hand the reason to mapReason, which picks a message for that reason. A null response, code or
 * reason, and any value that is not listed, all give the unknown-status message. Every returned
 * state is a MessageState with true as its second argument.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment.state;

import no.mivarex.minbank.models.aws.ExternalPaymentStatusResponse;
import no.mivarex.minbank.models.aws.PaymentStatusCode;
import no.mivarex.minbank.models.aws.PaymentStatusReason;

import app.constants2.SlotConstants;

public abstract class PaymentStatusMapper {
  public static final PaymentState mapResponse(ExternalPaymentStatusResponse response) {
    // This is a resource id, not a name: five failure messages take it as a resource argument to
    // fill in their text.
    final int accountName = SlotConstants.accountNameArgument;
    PaymentStatusCode code = response != null ? response.getCode() : null;
    // Returning here keeps null out of the switch below, where it would throw
    // NullPointerException.
    if (code == null) {
      return new PaymentState.MessageState(
        new StringMessage.Resource(SlotConstants.unknownStatusMessage),
        true);
    }
    switch (code) {
      case PREPARING:
      case READY_FOR_AUTHORIZE:
      case AUTHORIZING:
        return new PaymentState.MessageState(
          new StringMessage.Resource(SlotConstants.paymentInProgressMessage),
          true);
      case CANCELLED:
        return new PaymentState.MessageState(new StringMessage.Resource(SlotConstants.paymentCancelledMessage),
          true);
      case FAILED:
        return mapReason(response.getReason(), accountName);
      // Any code not listed above gets the unknown-status message rather than an error.
      default:
        return new PaymentState.MessageState(
          new StringMessage.Resource(SlotConstants.unknownStatusMessage),
          true);
    }
  }

  private static final PaymentState.MessageState mapReason(PaymentStatusReason reason,
      final int accountName) {
    // Same null guard as in mapResponse: a FAILED status without a reason shows the unknown-status
    // message.
    if (reason == null) {
      return new PaymentState.MessageState(
        new StringMessage.Resource(SlotConstants.unknownStatusMessage),
        true);
    }
    switch (reason) {
      case PAYMENT_FAILED_INSUFFICIENT_FUNDS:
        return new PaymentState.MessageState(
          new StringMessage.Resource(SlotConstants.insufficientFundsMessage),
          true);
      case PAYMENT_FAILED_MAXIMUM_AMOUNT_EXCEEDED:
        // Example: MAXIMUM_AMOUNT_EXCEEDED yields ResourceWithArgRes(maximumAmountExceededMessage,
        // accountNameArgument), so the text is resolved with a second resource as its argument.
        return new PaymentState.MessageState(
          new StringMessage.ResourceWithArgRes(SlotConstants.maximumAmountExceededMessage,
            accountName),
          true);
      case PAYMENT_FAILED_DESTINATION_ACCOUNT_NOT_FOUND:
        return new PaymentState.MessageState(
          new StringMessage.ResourceWithArgRes(SlotConstants.destinationAccountNotFoundMessage,
            accountName),
          true);
      case PAYMENT_FAILED_DESTINATION_ACCOUNT_INVALID:
        return new PaymentState.MessageState(
          new StringMessage.ResourceWithArgRes(SlotConstants.destinationAccountInvalidMessage,
            accountName),
          true);
      case PAYMENT_FAILED_EXECUTION_DATE_OUT_OF_RANGE:
        return new PaymentState.MessageState(
          new StringMessage.ResourceWithArgRes(SlotConstants.executionDateOutOfRangeMessage,
            accountName),
          true);
      case PAYMENT_FAILED_EXECUTION_DATE_NOT_BANKING_DAY:
        return new PaymentState.MessageState(
          new StringMessage.ResourceWithArgRes(SlotConstants.executionDateNotBankingDayMessage,
            accountName),
          true);
      // From here on, the messages need no argument.
      case PAYMENT_FAILED_EXECUTION_TYPE_NOT_AVAILABLE:
        return new PaymentState.MessageState(
          new StringMessage.Resource(SlotConstants.executionTypeNotAvailableMessage), true);
      case PAYMENT_FAILED_INVALID_CURRENCY:
        return new PaymentState.MessageState(
          new StringMessage.Resource(SlotConstants.invalidCurrencyMessage),
          true);
      case PAYMENT_FAILED_NO_PAYMENT_ACCOUNTS:
        return new PaymentState.MessageState(
          new StringMessage.Resource(SlotConstants.noPaymentAccountsMessage),
          true);
      case PAYMENT_FAILED_USER_CANCELLED:
        return new PaymentState.MessageState(
          new StringMessage.Resource(SlotConstants.userCancelledMessage),
          true);
      // Reasons not listed above fall back to the unknown-status message.
      default:
        return new PaymentState.MessageState(
          new StringMessage.Resource(SlotConstants.unknownStatusMessage),
          true);
    }
  }
}
