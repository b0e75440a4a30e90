/*
 * Builds the message row as a MessagePaymentFlowItem. createEpoxyModel stores the state, reads the
 * message text and the edit permission, and computes two optional ids: a recipient-missing info
 * text and a colour id for pending AVTALEGIRO payments. Equality and hashing use only the message
 * change listener.
 */
package app.paymentflow.overview;

import java.util.Objects;
import no.mivarex.minbank.models.PaymentStatus;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator;
import no.mivarex.minbank.models.PaymentCategory;
import no.mivarex.minbank.models.aws.PaymentActions;
import no.mivarex.minbank.models.dto.PaymentFlowUIState;
import no.mivarex.minbank.models.dto.PendingPaymentDto;

import paymentflow.MessagePaymentFlowItem;

import theme.Colors;
import resources.Strings;
import app.resources.ResourceProvider;
import payment.validation.PaymentRecipientValidator;

import kotlin.jvm.functions.Function1;

public final class MessagePaymentFlowOverviewItem extends PaymentFlowOverviewItem {
   private final Function1 messageChangeListener;

   public MessagePaymentFlowOverviewItem(Function1 messageChangeListener) {
      super();
      this.messageChangeListener = messageChangeListener;
   }

   /**
    * Returns the colour id looked up for pendingPaymentColor only when the pending payment's
    * category is AVTALEGIRO; a missing pending payment yields null.
    */
   private final Integer pendingPaymentMessageId(PaymentFlowUIState paymentData) {
      PendingPaymentDto pendingPayment = paymentData.getMetadata().getPendingPaymentDetails();
      return (pendingPayment != null ? pendingPayment.getCategory() : null) == PaymentCategory.AVTALEGIRO
            ? Integer.valueOf(this.getContext().getColorId(Colors.pendingPaymentColor))
            : null;
   }

   /**
    * Same recipient-missing rule as the KID row, but without the validator: the payment is not
    * READONLY, warnings are on and there is no recipient.
    */
   private final Integer messageInfoMessageId() {
      boolean recipientPresent = !(this.getPaymentData().getData().getRecipient() == null);
      return !(this.getPaymentData().getMetadata().getPaymentStatus() == PaymentStatus.READONLY) && this.getPaymentData().getUi().getShowValidationWarnings() && !recipientPresent
            ? Integer.valueOf(Strings.recipientMissing)
            : null;
   }

   @Override
   public CarouselDefaults createEpoxyModel(PaymentFlowUIState paymentData, ResourceProvider context, PaymentValidator paymentDataValidation) {
      this.setPaymentData(paymentData);
      this.setContext(context);
      String message = paymentData.getData().getMessage();
      PaymentActions actions = paymentData.getMetadata().getPaymentActions();
      // Editability ignores the payment status; only the message edit action decides, defaulting
      // to editable when actions are absent.
      boolean editable = actions != null ? actions.getCanEditMessage() : true;
      Function1 listener = this.messageChangeListener;
      Integer infoMessageId = this.messageInfoMessageId();
      Integer pendingMessageId = this.pendingPaymentMessageId(paymentData);
      return new MessagePaymentFlowItem(message, listener, pendingMessageId, infoMessageId, editable);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof MessagePaymentFlowOverviewItem)) {
         return false;
      }
      MessagePaymentFlowOverviewItem item = (MessagePaymentFlowOverviewItem) other;
      return Objects.equals(this.messageChangeListener, item.messageChangeListener);
   }

   @Override
   public int hashCode() {
      return this.messageChangeListener.hashCode();
   }

   @Override
   public String toString() {
      return "MessagePaymentFlowOverviewItem(onMessageChangeListener=" + this.messageChangeListener + ")";
   }
}
