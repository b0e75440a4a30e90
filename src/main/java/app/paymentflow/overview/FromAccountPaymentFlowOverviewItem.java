/*
 * Builds the from-account row of the payment-flow overview as an OwnAccountPaymentFlowItem.
 * createEpoxyModel stores the UI state and resource provider, and the helpers then read them to
 * produce the account name with balance, the masked account number, a validation warning id,
 * editability and a longer description. The description combines the name, number, balance and
 * warning. When the from-account has no balance, two helpers each call fetchBalance as a side
 * effect, so one build can trigger it twice. Equality and hashing use the click listener, the
 * fetch callback and the account warning pair.
 */
package app.paymentflow.overview;

import android.view.View;

import kotlin.Pair;

import java.math.BigDecimal;
import java.util.Objects;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.common.util.AccountNumberMasker;
import no.mivarex.minbank.common.util.CurrencyFormatter;
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.core.epoxy.data.paymentflow.OwnAccountType;
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.AccountValidation;
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator;
import no.mivarex.minbank.models.PaymentStatus;
import no.mivarex.minbank.models.aws.PaymentActions;
import no.mivarex.minbank.models.dto.BalanceDto;
import no.mivarex.minbank.models.dto.PaymentAccountDto;
import no.mivarex.minbank.models.dto.PaymentFlowUIState;

import paymentflow.OwnAccountPaymentFlowItem;

import resources.Strings;
import app.resources.ResourceProvider;
import app.ui2.AccountFormatter;

import kotlin.jvm.functions.Function0;

public final class FromAccountPaymentFlowOverviewItem extends PaymentFlowOverviewItem {
   private final View.OnClickListener onClickListener;
   private final Function0 fetchBalance;
   /**
    * Passed through to the item unchanged; it is the only non-final field and may be null, which
    * hashCode maps to 0.
    */
   private Pair accountWarning;

   public FromAccountPaymentFlowOverviewItem(View.OnClickListener onClickListener, Function0 fetchBalance, Pair accountWarning) {
      super();
      this.onClickListener = onClickListener;
      this.fetchBalance = fetchBalance;
      this.accountWarning = accountWarning;
   }

   /**
    * Assembles the description in order: the formatted name and account number, then the balance
    * or a missing-balance text, then the warning text if there is one.
    */
   private final String fromAccountDescription() {
      StringBuilder description = new StringBuilder();
      PaymentAccountDto fromAccount = this.getPaymentData().getData().getFromAccount();
      if (fromAccount != null) {
         BalanceDto balance = fromAccount.getBalance();
         if (fromAccount.getBalance() == null) {
            // Requests a balance load but carries on with the null balance, so this build shows
            // the missing-balance text.
            this.fetchBalance.invoke();
         }
         StringBuilder accountText = new StringBuilder();
         String accountName = fromAccount.getDisplayNameOrFallback();
         if (accountName != null) {
            accountText.append(accountName);
         }
         accountText.append(AccountFormatter.INSTANCE.formatAccountNumber(this.getContext(), fromAccount.getAccountNumber()));
         description.append(this.getContext().getFormattedString(Strings.fromAccountDescription, accountText.toString()));
         MoneyDto displayBalance;
         BigDecimal balanceValue;
         if (balance != null && (displayBalance = balance.getDisplayBalance()) != null) {
            balanceValue = displayBalance.getValue();
         } else {
            balanceValue = null;
         }
         if (balanceValue != null) {
            String currency = fromAccount.getCurrency();
            description.append(this.getContext().getFormattedString(Strings.fromAccountBalance,
                  CurrencyFormatter.INSTANCE.formatBigDecimal(balanceValue, currency == null ? "NOK" : currency, java.util.Locale.getDefault(), true)));
         } else {
            description.append(this.getContext().getString(Strings.fromAccountMissing));
         }
      } else {
         // Without a from-account, only the missing text and possibly a warning appear.
         description.append(this.getContext().getString(Strings.fromAccountMissing));
      }

      Integer warningId = this.accountWarningId();
      if (warningId != null) {
         description.append(this.getContext().getString(warningId.intValue()));
      }

      return description.toString();
   }

   private final String formattedAccountNumber() {
      PaymentAccountDto fromAccount = this.getPaymentData().getData().getFromAccount();
      return fromAccount != null ? AccountNumberMasker.INSTANCE.formatAccountNumber(fromAccount.getAccountNumber()) : null;
   }

   /**
    * Returns null without a from-account; otherwise returns the name, a space and the bracketed
    * balance. For example, an account named Savings with no loaded balance gives "Savings " with a
    * trailing space, and a null name gives a leading space.
    */
   private final String accountNameAndBalance() {
      PaymentAccountDto fromAccount = this.getPaymentData().getData().getFromAccount();
      BigDecimal balanceValue = null;
      String result = null;
      if (fromAccount != null) {
         BalanceDto balance = fromAccount.getBalance();
         if (fromAccount.getBalance() == null) {
            this.fetchBalance.invoke();
         }
         if (balance != null) {
            MoneyDto displayBalance = balance.getDisplayBalance();
            if (displayBalance != null) {
               balanceValue = displayBalance.getValue();
            }
         }
         String formattedBalance;
         if (balanceValue != null) {
            String currency = fromAccount.getCurrency();
            formattedBalance = "(" + CurrencyFormatter.INSTANCE.formatBigDecimal(balanceValue, currency == null ? "NOK" : currency, java.util.Locale.getDefault(), true) + ")";
         } else {
            formattedBalance = "";
         }
         String accountName = fromAccount.getDisplayNameOrFallback();
         result = (accountName != null ? accountName : "") + " " + formattedBalance;
      }
      return result;
   }

   /**
    * Warns only when warnings are shown and AccountValidation rejects the payment; recurring
    * payments get their own text, and all others get the not-enough-funds text.
    */
   private final Integer accountWarningId() {
      return this.getPaymentData().getUi().getShowValidationWarnings() && !AccountValidation.INSTANCE.canProceedWithPayment(this.getPaymentData())
            ? Boolean.TRUE.equals(this.getPaymentData().getData().getRecurrenceEnabled()) ? Integer.valueOf(Strings.accountWarningRecurring)
                  : Integer.valueOf(Strings.notEnoughFunds)
            : null;
   }

   @Override
   public CarouselDefaults createEpoxyModel(PaymentFlowUIState paymentData, ResourceProvider context, PaymentValidator paymentDataValidation) {
      this.setPaymentData(paymentData);
      this.setContext(context);
      OwnAccountType accountType = OwnAccountType.FROM;
      String nameAndBalance = this.accountNameAndBalance();
      String accountNumber = this.formattedAccountNumber();
      Integer warningId = this.accountWarningId();
      boolean editable;
      // Same editability rule as the amount row, but checked against the permission to edit the
      // debit account number.
      if (paymentData.getMetadata().getPaymentStatus() != PaymentStatus.PROCESSING) {
         PaymentActions actions = paymentData.getMetadata().getPaymentActions();
         editable = actions != null ? actions.getCanEditDebitAccountNumber() : true;
      } else {
         editable = false;
      }
      View.OnClickListener clickListener = this.onClickListener;
      Pair warning = this.accountWarning;
      String description = this.fromAccountDescription();
      String title = context.getString(Strings.fromAccountTitle);
      return new OwnAccountPaymentFlowItem(editable, description, title, accountType, nameAndBalance, accountNumber,
            warningId, clickListener, warning);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FromAccountPaymentFlowOverviewItem)) {
         return false;
      }
      FromAccountPaymentFlowOverviewItem item = (FromAccountPaymentFlowOverviewItem) other;
      if (!Objects.equals(this.onClickListener, item.onClickListener)) {
         return false;
      }
      if (!Objects.equals(this.fetchBalance, item.fetchBalance)) {
         return false;
      }
      return Objects.equals(this.accountWarning, item.accountWarning);
   }

   @Override
   public int hashCode() {
      // Standard 31-based combination of the three fields that equals compares.
      int result = (this.onClickListener.hashCode() * 31 + this.fetchBalance.hashCode()) * 31;
      Pair warning = this.accountWarning;
      return result + (warning == null ? 0 : warning.hashCode());
   }

   @Override
   public String toString() {
      return "FromAccountPaymentFlowOverviewItem(onClickListener=" + this.onClickListener + ", fetchBalance="
            + this.fetchBalance + ", accountWarning=" + this.accountWarning + ")";
   }
}
