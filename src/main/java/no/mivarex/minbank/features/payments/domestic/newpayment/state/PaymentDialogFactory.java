/*
 * Turns a failed payment request into the PaymentState that the screen shows. createDialog
 * branches on the error kind: a network failure gives a plain message, an error that carries a
 * code goes to createErrorDialog, and any other kind goes to createDefaultDialog, which picks a
 * titled dialog with an action from the caller's flags. Every result passes true as the state's
 * last argument.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment.state;

import java.util.Objects;

import app.flow.screens.ResourceIds;

import app.constants2.SlotConstants;

import app.payments.state.RequestResult;

import no.mivarex.minbank.features.accountdetails.AccountDetailsFragmentArgs;

import results.ApiResult;

import strings.StringLookup;

public abstract class PaymentDialogFactory {
  public static final PaymentState createDialog(ApiResult.ErrorCode errorCode, boolean stepCompleted,
      boolean isWarningDismissed, String accountIdentifier, String providerType) {
    if (errorCode instanceof ApiResult.ErrorCode.NetworkFailure) {
      return new PaymentState.MessageState(new StringMessage.Resource(SlotConstants.networkFailureMessage),
        true);
    } else if (errorCode instanceof ApiResult.ErrorCode.ErrorWithCode) {
      return createErrorDialog(((ApiResult.ErrorCode.ErrorWithCode) errorCode).getCode());
    } else {
      return createDefaultDialog(stepCompleted, isWarningDismissed, accountIdentifier, providerType);
    }
  }

  /**
   * Checks stepCompleted before isWarningDismissed, so when both are true the user is sent to the
   * step-completed destination.
   */
  private static final PaymentState.DialogErrorWithAction createDefaultDialog(boolean stepCompleted, boolean isWarningDismissed, String accountIdentifier, String providerType) {
    if (stepCompleted) {
      return new PaymentState.DialogErrorWithAction(SlotConstants.paymentErrorTitle,
        SlotConstants.stepCompletedErrorMessage, SlotConstants.navigationButtonText, SlotConstants.dialogNegativeButton, true,
        DialogActionType.NAVIGATION,
        new RequestResult(ResourceIds.stepCompletedDestination, null));
    } else if (isWarningDismissed) {
      // An OK button with the EXIT action and no navigation request.
      return new PaymentState.DialogErrorWithAction(SlotConstants.paymentErrorTitle,
        SlotConstants.paymentFailedErrorMessage, android.R.string.ok, SlotConstants.dialogNegativeButton, true,
        DialogActionType.EXIT, null);
    } else {
      // Falls back to navigating to account details, with accountIdentifier and providerType
      // packed into that screen's argument bundle.
      return new PaymentState.DialogErrorWithAction(SlotConstants.paymentErrorTitle,
        SlotConstants.paymentFailedErrorMessage, SlotConstants.navigationButtonText, SlotConstants.dialogNegativeButton, true,
        DialogActionType.NAVIGATION,
        new RequestResult(ResourceIds.accountDetailsDestination,
          new AccountDetailsFragmentArgs(accountIdentifier,
            providerType, null).toBundle()));
    }
  }

  private static final PaymentState createErrorDialog(String errorCode) {
    // This error code offers the user a retry instead of a plain message.
    if (Objects.equals(errorCode, StringLookup.get(1609))) {
      return new PaymentState.DialogErrorWithAction(SlotConstants.retryDialogTitle,
        SlotConstants.retryDialogMessage, SlotConstants.retryButtonText, SlotConstants.secondaryButtonText,
        true, DialogActionType.RETRY, null);
    }
    // Set by the switch below; a null code, or a code that is not listed, gets the generic payment
    // error message. Example: "minbank/error/payment/insufficient-funds" gives
    // insufficientFundsErrorMessage wrapped in a MessageState.
    int message;
    // The null check is needed because switching on a null String throws NullPointerException; the
    // retry test above uses Objects.equals for the same reason.
    if (errorCode != null) {
      switch (errorCode) {
        case "minbank/error/payment/recurring/logical-duplicate":
          message = SlotConstants.duplicateRecurringPaymentMessage;
          break;
        case "minbank/error/payment/insufficient-funds":
          message = SlotConstants.insufficientFundsErrorMessage;
          break;
        // The max-limit and wrong-amount codes both map to invalidAmountErrorMessage.
        case "minbank/error/payment/amount-exceeds-max-limit":
          message = SlotConstants.invalidAmountErrorMessage;
          break;
        case "minbank/error/paymentagreement/invalid-cid":
          message = SlotConstants.invalidCidErrorMessage;
          break;
        case "minbank/error/paymentagreement/duplicate-agreement-entry":
          message = SlotConstants.duplicateAgreementErrorMessage;
          break;
        case "minbank/error/payment/wrong-amount":
          message = SlotConstants.invalidAmountErrorMessage;
          break;
        case "minbank/error/payment/credit-debit-must-be-different":
          message = SlotConstants.sameAccountErrorMessage;
          break;
        case "minbank/error/payment/transfer-to-not-allowed":
          message = SlotConstants.transferNotAllowedErrorMessage;
          break;
        default:
          message = SlotConstants.genericPaymentErrorMessage;
          break;
      }
    } else {
      message = SlotConstants.genericPaymentErrorMessage;
    }
    // Every code except the retry one ends as a plain message state, not as a dialog with an
    // action.
    return new PaymentState.MessageState(new StringMessage.Resource(message), true);
  }
}
