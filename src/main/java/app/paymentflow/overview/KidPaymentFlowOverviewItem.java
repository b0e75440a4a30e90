/*
 * Builds the KID row of the payment-flow overview as a KidPaymentFlowItem. createEpoxyModel stores
 * the state, then derives the rejection message id and the maximum KID length from the recipient's
 * payment rules. It takes a warning id from PaymentRecipientValidator combined with status checks,
 * and editability from the payment status and actions. Equality and hashing use only the KID
 * change listener.
 */
package app.paymentflow.overview;

import kotlin.NoWhenBranchMatchedException;
import no.mivarex.minbank.models.PaymentStatus;

import java.util.List;
import java.util.Objects;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator;
import no.mivarex.minbank.models.aws.CidRejectionCode;
import no.mivarex.minbank.models.aws.PaymentActions;
import no.mivarex.minbank.models.dto.CidDetailsDto;
import no.mivarex.minbank.models.dto.PaymentFlowUIState;
import no.mivarex.minbank.models.dto.PaymentType;
import no.mivarex.minbank.models.dto.PaymentValidationRulesDto;
import no.mivarex.minbank.models.dto.RecipientDto;

import paymentflow.KidPaymentFlowItem;

import resources.Strings;
import app.resources.ResourceProvider;
import payment.validation.PaymentRecipientValidator;

import kotlin.jvm.functions.Function1;

public final class KidPaymentFlowOverviewItem extends PaymentFlowOverviewItem {
   private final Function1 kidChangeListener;

   public KidPaymentFlowOverviewItem(Function1 kidChangeListener) {
      super();
      this.kidChangeListener = kidChangeListener;
   }

   /**
    * With no recipient or no payment rules the default rejection text is used. A rejection code of
    * NONE gives the NONE text except for AVTALEGIRO payments, and an enum constant not listed
    * throws NoWhenBranchMatchedException.
    */
   private final int recipientRejectionMessageId(PaymentFlowUIState state) {
      RecipientDto recipient = state.getData().getRecipient();
      if (recipient != null) {
         PaymentValidationRulesDto paymentRules = recipient.getPaymentRules();
         if (paymentRules != null) {
            CidRejectionCode rejectionCode = paymentRules.getCidRejectionCode();
            switch (rejectionCode) {
               case NONE:
                  return state.getPaymentType() != PaymentType.AVTALEGIRO ? Strings.kidRejectionNone : Strings.kidRejectionDefault;
               case ALL:
               case SELFSERVICE:
               case TAX:
                  return Strings.kidRejectionDefault;
               default:
                  throw new NoWhenBranchMatchedException();
            }
         }
      }
      return Strings.kidRejectionDefault;
   }

   /**
    * Takes the longest length over the recipient's CID entries; for example, entries of length 7
    * and 15 give 15.
    */
   private final int maxKidLength(PaymentFlowUIState state) {
      RecipientDto recipient = state.getData().getRecipient();
      int maxLength = 0;
      if (recipient != null) {
         PaymentValidationRulesDto paymentRules = recipient.getPaymentRules();
         if (paymentRules != null) {
            List<CidDetailsDto> cidList = paymentRules.getCidList();
            if (cidList != null) {
               for (CidDetailsDto cidDetails : cidList) {
                  maxLength = Math.max(maxLength, cidDetails.getCidLength());
               }
            }
         }
      }
      // Falls back to 25 when the recipient gives no KID lengths
      return maxLength == 0 ? 25 : maxLength;
   }

   /**
    * A warning appears only when the payment is not READONLY, warnings are shown, the type is not
    * INVOICE_AGREEMENT, and either the recipient check failed or there is no recipient.
    */
   private final Integer kidWarningMessageId() {
      PaymentRecipientValidator validator = PaymentRecipientValidator.INSTANCE;
      boolean recipientValid = validator.validatePaymentRecipient(this.getPaymentData());
      boolean kidAccepted = recipientValid && !(this.getPaymentData().getData().getRecipient() == null);
      Integer messageId;
      if (!(this.getPaymentData().getMetadata().getPaymentStatus() == PaymentStatus.READONLY) && this.getPaymentData().getUi().getShowValidationWarnings()
            && this.getPaymentData().getPaymentType() != PaymentType.INVOICE_AGREEMENT && !kidAccepted) {
         // Priority order: recurring payments first, then a missing recipient, then the plain KID
         // warning.
         if (Boolean.TRUE.equals(this.getPaymentData().getData().getRecurrenceEnabled())) {
            messageId = Strings.kidWarningRecurring;
         } else if ((this.getPaymentData().getData().getRecipient() == null)) {
            messageId = Strings.recipientMissing;
         } else {
            String kid = this.getPaymentData().getData().getCid();
            messageId = kid != null && kid.length() == this.maxKidLength(this.getPaymentData())
                  ? Integer.valueOf(Strings.kidWarning) : Integer.valueOf(Strings.kidWarning);
         }
      } else {
         messageId = null;
      }
      return messageId;
   }

   @Override
   public CarouselDefaults createEpoxyModel(PaymentFlowUIState paymentData, ResourceProvider context, PaymentValidator paymentDataValidation) {
      this.setPaymentData(paymentData);
      this.setContext(context);
      String kid = paymentData.getData().getCid();
      int rejectionMessageId = this.recipientRejectionMessageId(paymentData);
      int maxLength = this.maxKidLength(paymentData);
      Integer warningId = this.kidWarningMessageId();
      boolean editable;
      PaymentStatus paymentStatus = paymentData.getMetadata().getPaymentStatus();
      // Unlike the amount row, editing is locked for STOPPED, EXECUTED, PROCESSED and REJECTED,
      // not for PROCESSING; otherwise the CID edit action decides, and absent actions allow
      // editing.
      if (paymentStatus != PaymentStatus.STOPPED && paymentStatus != PaymentStatus.EXECUTED && paymentStatus != PaymentStatus.PROCESSED
            && paymentStatus != PaymentStatus.REJECTED) {
         PaymentActions actions = paymentData.getMetadata().getPaymentActions();
         editable = actions != null ? actions.getCanEditCID() : true;
      } else {
         editable = false;
      }
      Function1 listener = this.kidChangeListener;
      return new KidPaymentFlowItem(kid, rejectionMessageId, maxLength, warningId, listener, editable);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof KidPaymentFlowOverviewItem)) {
         return false;
      }
      KidPaymentFlowOverviewItem item = (KidPaymentFlowOverviewItem) other;
      return Objects.equals(this.kidChangeListener, item.kidChangeListener);
   }

   @Override
   public int hashCode() {
      return this.kidChangeListener.hashCode();
   }

   @Override
   public String toString() {
      return "KidPaymentFlowOverviewItem(onKidChangeListener=" + this.kidChangeListener + ")";
   }
}
