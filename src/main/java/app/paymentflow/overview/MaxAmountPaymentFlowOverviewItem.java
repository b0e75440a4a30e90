/*
 * Builds the maximum-amount row as a MaxAmountPaymentFlowItem that is always marked editable.
 * createEpoxyModel stores the state and resolves the monthly limit to an EpoxyMoney. It passes
 * that value to the amount-change listener before building the item, so every build notifies the
 * listener even when nothing changed. Equality and hashing use only that listener.
 */
package app.paymentflow.overview;

import java.math.BigDecimal;
import java.util.Objects;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator;
import no.mivarex.minbank.models.dto.PaymentFlowUIState;

import paymentflow.MaxAmountPaymentFlowItem;

import app.card.epoxy.EpoxyMoney;
import resources.Strings;
import app.resources.ResourceProvider;

import kotlin.jvm.functions.Function1;

public final class MaxAmountPaymentFlowOverviewItem extends PaymentFlowOverviewItem {
   private final Function1 amountChangeListener;

   public MaxAmountPaymentFlowOverviewItem(Function1 amountChangeListener) {
      super();
      this.amountChangeListener = amountChangeListener;
   }

   private final EpoxyMoney maxAmountValue(Function1 amountListener) {
      MoneyDto maxAmount = this.getPaymentData().getData().getAvtalegiroMonthlyLimit();
      BigDecimal value;
      // A missing limit or a missing value falls back to 10000, and the currency is always NOK
      // here.
      if (maxAmount == null || (value = maxAmount.getValue()) == null) {
         value = BigDecimal.valueOf(10000);
      }
      EpoxyMoney money = new EpoxyMoney("NOK", value);
      // Reports the resolved amount back to the listener
      amountListener.invoke(money);
      return money;
   }

   /**
    * Shows the info text, formatted with the validator's unit amount as an integer, only when
    * warnings are on and the validator rejects the amount.
    */
   private final String maxAmountMessage(PaymentValidator paymentDataValidation) {
      boolean amountAllowed = paymentDataValidation.isAmountAllowed(this.getPaymentData());
      return this.getPaymentData().getUi().getShowValidationWarnings() && !amountAllowed
            ? this.getContext().getFormattedString(Strings.maxAmountInfo,
                  Integer.valueOf(PaymentValidator.Companion.getUnitAmount().getValue().intValue()))
            : null;
   }

   @Override
   public CarouselDefaults createEpoxyModel(PaymentFlowUIState paymentData, ResourceProvider context, PaymentValidator paymentDataValidation) {
      this.setPaymentData(paymentData);
      this.setContext(context);
      EpoxyMoney maxAmount = this.maxAmountValue(this.amountChangeListener);
      Function1 listener = this.amountChangeListener;
      String message = this.maxAmountMessage(paymentDataValidation);
      return new MaxAmountPaymentFlowItem(maxAmount, true, message, listener);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof MaxAmountPaymentFlowOverviewItem)) {
         return false;
      }
      MaxAmountPaymentFlowOverviewItem item = (MaxAmountPaymentFlowOverviewItem) other;
      return Objects.equals(this.amountChangeListener, item.amountChangeListener);
   }

   @Override
   public int hashCode() {
      return this.amountChangeListener.hashCode();
   }

   @Override
   public String toString() {
      return "MaxAmountPaymentFlowOverviewItem(onAmountChangeListener=" + this.amountChangeListener + ")";
   }
}
