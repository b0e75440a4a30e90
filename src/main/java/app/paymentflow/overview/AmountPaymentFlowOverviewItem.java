/*
 * Builds the amount row of a payment-flow overview as an AmountPaymentFlowItem. createEpoxyModel
 * first stores the UI state and resource provider in the base class. The private helpers then read
 * them back through getPaymentData and getContext to work out whether the amount is editable,
 * which validation warning to show and which document-type labels apply. Warning text comes from
 * the AmountValidation result and is produced only when the UI state asks for validation warnings.
 * Equality and hashing depend only on the amount-change listener, not on the payment data.
 */
package app.paymentflow.overview;

import java.math.BigDecimal;
import java.util.Objects;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.common.util.MoneyFormatting;
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.AmountValidation;
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator;
import no.mivarex.minbank.models.PaymentStatus;
import no.mivarex.minbank.models.aws.DocumentType;
import no.mivarex.minbank.models.aws.PaymentActions;
import no.mivarex.minbank.models.dto.BalanceDto;
import no.mivarex.minbank.models.dto.BsuDto;
import no.mivarex.minbank.models.dto.EpoxyMoneyMapperKt;
import no.mivarex.minbank.models.dto.PaymentAccountDto;
import no.mivarex.minbank.models.dto.PaymentFlowUIState;

import paymentflow.AmountPaymentFlowItem;

import app.card.epoxy.EpoxyMoney;
import resources.Strings;
import app.resources.ResourceProvider;

import kotlin.jvm.functions.Function1;

public final class AmountPaymentFlowOverviewItem extends PaymentFlowOverviewItem {
   /**
    * Passed unchanged into every AmountPaymentFlowItem built here; it is also the only field that
    * equals and hashCode compare.
    */
   private final Function1 amountChangeListener;

   public AmountPaymentFlowOverviewItem(Function1 amountChangeListener) {
      super();
      this.amountChangeListener = amountChangeListener;
   }

   /**
    * Maps the validation result to a localized message, pulling limits and balances from the from-
    * and to-accounts; any result without a case here yields null, meaning no warning text.
    */
   private final String amountValidationMessage(AmountValidation amountValidation) {
      AmountValidation.Result result = amountValidation.validatePaymentAmount(this.getPaymentData());
      String message = null;
      switch (result) {
         case AMOUNT_UNDER_MIN_ALLOWED:
            // Recurring payments get a fixed text without the minimum amount; Boolean.TRUE.equals
            // treats a null recurrence flag as not recurring.
            if (Boolean.TRUE.equals(this.getPaymentData().getData().getRecurrenceEnabled())) {
               message = this.getContext().getString(Strings.amountUnderMinRecurring);
               break;
            }
            // The minimum depends on the from-account and on whether a payment date is set, and
            // that minimum is formatted into the message.
            message = this.getContext().getFormattedString(Strings.amountUnderMin,
                  MoneyFormatting.formatMoneyDefaults(
                        amountValidation.getMinimumAmount(this.getPaymentData().getData().getFromAccount(),
                              this.getPaymentData().getData().getDate() != null),
                        null, false, 6, null));
            break;
         case AMOUNT_OVER_MAX_ALLOWED:
            message = this.getContext().getFormattedString(Strings.amountOverMax,
                  MoneyFormatting.formatMoneyDefaults(amountValidation.getMaximumAmount(), null, false, 6, null));
            break;
         // Prefers a message naming the from-account; if the account, its name or the formatted
         // string is null, control falls through to the generic not-enough-funds text.
         case NOT_ENOUGH_FUND_ON_FROM_ACCOUNT: {
            PaymentAccountDto fromAccount = this.getPaymentData().getData().getFromAccount();
            if (fromAccount != null) {
               String accountName = fromAccount.getDisplayNameOrFallback();
               if (accountName != null) {
                  message = this.getContext().getFormattedString(Strings.notEnoughFundsOnAccount, accountName);
                  if (message != null) {
                     break;
                  }
               }
            }
            message = this.getContext().getString(Strings.notEnoughFunds);
            break;
         }
         case OVER_TOTAL_BSU_LIMIT: {
            PaymentAccountDto toAccount = this.getPaymentData().getData().getToAccount();
            BalanceDto balance;
            BsuDto bsu;
            MoneyDto frozenInterestAmount;
            BigDecimal frozenInterest;
            // Each chained assignment stops at the first null link and then uses zero frozen
            // interest, so a missing BSU block still yields a number.
            if (toAccount == null || (balance = toAccount.getBalance()) == null || (bsu = balance.getBsu()) == null
                  || (frozenInterestAmount = bsu.getFrozenInterestAmount()) == null
                  || (frozenInterest = frozenInterestAmount.getValue()) == null) {
               frozenInterest = BigDecimal.ZERO;
            }
            PaymentAccountDto toAccountForMaximum = this.getPaymentData().getData().getToAccount();
            BalanceDto balanceForMaximum;
            BsuDto bsuForMaximum;
            MoneyDto totalMaximumAmount;
            BigDecimal totalMaximum;
            if (toAccountForMaximum == null || (balanceForMaximum = toAccountForMaximum.getBalance()) == null
                  || (bsuForMaximum = balanceForMaximum.getBsu()) == null
                  || (totalMaximumAmount = bsuForMaximum.getTotalMaximumSavingsAllowed()) == null
                  || (totalMaximum = totalMaximumAmount.getValue()) == null) {
               // Without a stated BSU total maximum, the validator's daily limit is used as the
               // upper bound instead.
               totalMaximum = PaymentValidator.Companion.getDailyLimit();
            }
            PaymentAccountDto toAccountForBalance = this.getPaymentData().getData().getToAccount();
            BalanceDto accountBalance;
            MoneyDto displayBalance;
            BigDecimal currentBalance;
            if (toAccountForBalance == null || (accountBalance = toAccountForBalance.getBalance()) == null
                  || (displayBalance = accountBalance.getDisplayBalance()) == null
                  || (currentBalance = displayBalance.getValue()) == null) {
               currentBalance = BigDecimal.ZERO;
            }
            // Remaining room: total maximum minus what is saved apart from frozen interest
            Object[] args = new Object[2];
            // For example, a total maximum of 300000, a displayed balance of 120000 and frozen
            // interest of 5000 give own savings of 115000 and 185000 left; those two values fill
            // the format arguments.
            args[0] = totalMaximum;
            BigDecimal ownSavings = currentBalance.subtract(frozenInterest);
            args[1] = totalMaximum.subtract(ownSavings);
            message = this.getContext().getFormattedString(Strings.overTotalBsuLimit, args);
            break;
         }
         // Same pattern for the yearly cap: missing data falls back to the validator's hundred
         // amount for the maximum and to zero for the amount saved.
         case OVER_YEARLY_BSU_LIMIT: {
            PaymentAccountDto toAccount = this.getPaymentData().getData().getToAccount();
            BalanceDto balance;
            BsuDto bsu;
            MoneyDto yearlyMaximumAmount;
            BigDecimal yearlyMaximum;
            if (toAccount == null || (balance = toAccount.getBalance()) == null || (bsu = balance.getBsu()) == null
                  || (yearlyMaximumAmount = bsu.getMaximumSavingAllowedPerYear()) == null
                  || (yearlyMaximum = yearlyMaximumAmount.getValue()) == null) {
               yearlyMaximum = PaymentValidator.Companion.getHundredAmount().getValue();
            }
            PaymentAccountDto toAccountForSaved = this.getPaymentData().getData().getToAccount();
            BalanceDto balanceForSaved;
            BsuDto bsuForSaved;
            MoneyDto savedAmount;
            BigDecimal savedThisYear;
            if (toAccountForSaved == null || (balanceForSaved = toAccountForSaved.getBalance()) == null
                  || (bsuForSaved = balanceForSaved.getBsu()) == null
                  || (savedAmount = bsuForSaved.getSavedAmountThisYear()) == null
                  || (savedThisYear = savedAmount.getValue()) == null) {
               savedThisYear = BigDecimal.ZERO;
            }
            Object[] args = new Object[2];
            args[0] = yearlyMaximum;
            // For example, a yearly maximum of 25000 with 10000 saved this year formats 25000 and
            // 15000.
            args[1] = yearlyMaximum.subtract(savedThisYear);
            message = this.getContext().getFormattedString(Strings.overYearlyBsuLimit, args);
            break;
         }
         default:
            break;
      }
      return message;
   }

   /**
    * Document types with a primary label map to a string resource id; any other type gives null,
    * so no primary message is shown.
    */
   private final Integer primaryDocumentMessageId(DocumentType documentType) {
      Integer messageId;
      switch (documentType) {
         case COLLECTION_NOTICE:
            messageId = Strings.collectionNotice;
            break;
         case PAYMENT_REQUEST:
            messageId = Strings.paymentRequest;
            break;
         case ENFORCEMENT_WARNING:
            messageId = Strings.enforcementWarning;
            break;
         default:
            messageId = null;
            break;
      }
      return messageId;
   }

   /**
    * Returns null whenever the UI state has validation warnings switched off, so validation is not
    * run at all in that case.
    */
   private final String amountMessage(AmountValidation amountValidation) {
      return this.getPaymentData().getUi().getShowValidationWarnings() ? this.amountValidationMessage(amountValidation) : null;
   }

   /**
    * Reminder and dunning documents have their own secondary label; any other type returns null.
    */
   private final Integer secondaryDocumentMessageId(DocumentType documentType) {
      Integer messageId;
      switch (documentType) {
         case REMINDER:
            messageId = Strings.reminder;
            break;
         case DUNNING:
            messageId = Strings.dunning;
            break;
         default:
            messageId = null;
            break;
      }
      return messageId;
   }

   @Override
   public CarouselDefaults createEpoxyModel(PaymentFlowUIState paymentData, ResourceProvider context, PaymentValidator paymentDataValidation) {
      // State must be stored first, because every helper below reads it back via getPaymentData
      // and getContext and would otherwise see stale or missing state.
      this.setPaymentData(paymentData);
      this.setContext(context);
      MoneyDto amount = paymentData.getData().getAmount();
      String primaryDocumentMessage = null;
      EpoxyMoney epoxyAmount = amount != null ? EpoxyMoneyMapperKt.toEpoxyMoney(amount) : null;
      boolean editable;
      // A payment in PROCESSING status is never editable; otherwise PaymentActions decide, and
      // absent actions leave the amount editable.
      if (paymentData.getMetadata().getPaymentStatus() != PaymentStatus.PROCESSING) {
         PaymentActions actions = paymentData.getMetadata().getPaymentActions();
         editable = actions != null ? actions.getCanEditAmount() : true;
      } else {
         editable = false;
      }
      Function1 listener = this.amountChangeListener;
      String amountMessage = this.amountMessage(paymentDataValidation.getAmountValidation());
      DocumentType documentType = paymentData.getData().getDocumentType();
      Number secondaryMessageId;
      String secondaryDocumentMessage;
      // Both document messages are resolved to strings here; a null document type or an unmapped
      // type leaves the message null.
      if (documentType != null && (secondaryMessageId = this.secondaryDocumentMessageId(documentType)) != null) {
         secondaryDocumentMessage = context.getString(secondaryMessageId.intValue());
      } else {
         secondaryDocumentMessage = null;
      }
      DocumentType primaryDocumentType = paymentData.getData().getDocumentType();
      if (primaryDocumentType != null) {
         Number primaryMessageId = this.primaryDocumentMessageId(primaryDocumentType);
         if (primaryMessageId != null) {
            primaryDocumentMessage = context.getString(primaryMessageId.intValue());
         }
      }
      return new AmountPaymentFlowItem(editable, null, null, epoxyAmount, amountMessage, secondaryDocumentMessage,
            primaryDocumentMessage, listener);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof AmountPaymentFlowOverviewItem)) {
         return false;
      }
      AmountPaymentFlowOverviewItem item = (AmountPaymentFlowOverviewItem) other;
      // Only the listener counts, so two items sharing a listener are equal regardless of the
      // payment data they last built from.
      return Objects.equals(this.amountChangeListener, item.amountChangeListener);
   }

   @Override
   public int hashCode() {
      return this.amountChangeListener.hashCode();
   }

   @Override
   public String toString() {
      return "AmountPaymentFlowOverviewItem(onAmountChangeListener=" + this.amountChangeListener + ")";
   }
}
