/*
 * Converts a StandingOrderDto plus two badge flags into a PaymentState for display, using a
 * ResourceProvider for localized strings. toPaymentState is the only public method. It calls the
 * private helpers in turn to build the toolbar data from amount, beneficiary and order type, then
 * the optional message and kid, a date from validFromDate, the debit account label, the schedule
 * and the edit title. Each helper turns a missing dto field into null or a fallback text and keeps
 * no state.
 */
package app.standingorder.model;

import kotlin.jvm.internal.Intrinsics;

import app.constants.IntConstants;

import kotlin.NoWhenBranchMatchedException;

import invoice.mapping.AgreementFrequencyFormatter;

import java.time.LocalDate;

import no.mivarex.minbank.common.util.AccountNumberMasker;
import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.common.util.MoneyFormatting;
import no.mivarex.minbank.models.aws.StandingOrderType;
import no.mivarex.minbank.models.dto.AccountDto;
import no.mivarex.minbank.models.dto.StandingOrderDto;

import app.ui2.PaymentTextFormatter;

import app.constants2.AttributeIdsF;
import app.constants2.SlotConstants;

import app.resources.ResourceProvider;

import strings.StringLookup;

import ui.icon.IconData;
import ui.icon.TransactionInfoModel;
import ui.icon.TopHeaderToolbar;

public abstract class PaymentStateMapper {
   /**
    * applicationContextService is checked first, even when the dto is null. A null dto yields
    * Loading, the state the details screen draws as the empty info (Empty is its loading state,
    * drawn as the shimmer), and anything else yields Loaded; this never produces Empty or Error.
    */
   public static final PaymentState toPaymentState(StandingOrderDto standingOrderDto, boolean paymentBadge, boolean transferBadge, ResourceProvider applicationContextService) {
      Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
      PaymentState state;
      if (standingOrderDto == null) {
         state = PaymentState.Loading.INSTANCE;
      } else {
         // Computed first because both its title and subtitle feed the TransactionInfoModel. It
         // throws NoWhenBranchMatchedException for an order type other than the four it handles.
         PaymentBeneficiary beneficiary = beneficiaryFor(standingOrderDto);
         // 6 and 220 are the default-argument masks of the called constructors
         TopHeaderToolbar.Data data = new TopHeaderToolbar.Data(new TransactionInfoModel(MoneyFormatting.formatWithDefaults(standingOrderDto.getAmount(), null, false, 6, null), beneficiary.getTitle(), null, false, 0, beneficiary.getSubtitle(), null, null), new IconData(typeTitleRes(standingOrderDto.getStandingOrderType()), IntConstants.toolbarIcon, ""));
         PaymentMessage paymentMessage = messageFor(standingOrderDto, applicationContextService);
         Kid kid = kidFor(standingOrderDto);
         // Uses the default locale and FormatStyle.LONG, unlike frequencyFor, which uses
         // formatDate's single-argument form.
         String createdDate = DateUtils.INSTANCE.formatDate(standingOrderDto.getValidFromDate(), java.util.Locale.getDefault(), java.time.format.FormatStyle.LONG);
         String payableFrom = accountLabel(standingOrderDto.getInternalDebitAccount(), standingOrderDto.getDebitAccountNumber());
         Frequency frequency = frequencyFor(standingOrderDto, applicationContextService);
         Integer editTitleRes = badgeResFor(paymentBadge, transferBadge, standingOrderDto.getStandingOrderType());
         state = new PaymentState.Loaded(data, paymentMessage, kid, createdDate, payableFrom, frequency, editTitleRes);
      }

      return state;
   }

   /**
    * Only PAYMENT_ORDER gets the payment icon; every other type gets the transfer icon. A null
    * type throws NullPointerException in the switch.
    */
   private static final int typeTitleRes(StandingOrderType type) {
      int typeTitleRes;
      switch(type) {
      case PAYMENT_ORDER:
         typeTitleRes = AttributeIdsF.paymentIcon;
         break;
      default:
         typeTitleRes = AttributeIdsF.transferIcon;
      }

      return typeTitleRes;
   }

   /**
    * Returns null when the dto has no message. Otherwise it pairs the message with text formatted
    * from SlotConstants.messageContentDescription, using the message as the argument.
    */
   private static final PaymentMessage messageFor(StandingOrderDto so, ResourceProvider resourceProvider) {
      String message = so.getMessage();
      PaymentMessage paymentMessage;
      if (message == null) {
         paymentMessage = null;
      } else {
         String formattedString = resourceProvider.getFormattedString(SlotConstants.messageContentDescription, message);
         paymentMessage = new PaymentMessage(message, formattedString);
      }

      return paymentMessage;
   }

   private static final Kid kidFor(StandingOrderDto so) {
      String cid = so.getCid();
      Kid kid;
      if (cid == null) {
         kid = null;
      } else {
         String formattedKid = PaymentTextFormatter.formatKid(cid);
         kid = new Kid(cid, formattedKid);
      }

      return kid;
   }

   /**
    * With no next payment date there is no Frequency at all, even if the dto has a frequency or a
    * valid-to date.
    */
   private static final Frequency frequencyFor(StandingOrderDto so, ResourceProvider resourceProvider) {
      LocalDate nextPaymentDate = so.getNextPaymentDate();
      Frequency frequency;
      if (nextPaymentDate == null) {
         frequency = null;
      } else {
         int nextPaymentTitleRes;
         switch(so.getStandingOrderType()) {
         case PAYMENT_ORDER:
            nextPaymentTitleRes = SlotConstants.nextPaymentTitle;
            break;
         default:
            nextPaymentTitleRes = SlotConstants.nextTransferTitle;
         }

         // The formatter receives the next payment date along with the frequency and resources, so
         // the repeat text is built with that date as input.
         String repeat = AgreementFrequencyFormatter.formatAgreementFrequencyLocalized(so.getFrequency(), resourceProvider, nextPaymentDate);
         String formattedNextPaymentDate = DateUtils.INSTANCE.formatDate(nextPaymentDate);
         LocalDate validToDate = so.getValidToDate();
         String formattedValidToDate;
         if (validToDate == null) {
            formattedValidToDate = null;
         } else {
            formattedValidToDate = DateUtils.INSTANCE.formatDate(validToDate);
         }

         String endDate = formattedValidToDate;
         // An order with no valid-to date shows the SlotConstants.noEndDate string in place of a
         // date.
         if (formattedValidToDate == null) {
            endDate = resourceProvider.getString(SlotConstants.noEndDate);
         }

         frequency = new Frequency(repeat, nextPaymentTitleRes, formattedNextPaymentDate, endDate);
      }

      return frequency;
   }

   private static final String formatAccount(String accountNumber) {
      return AccountNumberMasker.INSTANCE.formatAccountNumber(accountNumber);
   }

   /**
    * Builds the account name, the StringLookup text, the masked number and a closing parenthesis,
    * in that order. A null account falls back to masking the given fallback number; a non-null
    * account always yields a label, so the fallback is not used. A null name is appended by
    * StringBuilder as the text null.
    */
   private static final String accountLabel(AccountDto account, String fallback) {
      String label;
      if (account == null) {
         label = null;
      } else {
         String name = account.getName();
         String formattedAccountNumber = formatAccount(account.getAccountNumber());
         StringBuilder builder = new StringBuilder();
         builder.append(name);
         builder.append(StringLookup.get(12501));
         builder.append(formattedAccountNumber);
         builder.append(')');
         label = builder.toString();
      }

      if (label == null) {
         label = formatAccount(fallback);
      }

      return label;
   }

   /**
    * Payment and funds orders are named after the beneficiary; transfer and savings orders are
    * named after the receiving internal account.
    */
   private static final PaymentBeneficiary beneficiaryFor(StandingOrderDto standingOrder) {
      PaymentBeneficiary beneficiary;
      switch(standingOrder.getStandingOrderType()) {
      case PAYMENT_ORDER:
      case FUNDS_ORDER:
         beneficiary = beneficiaryOfPayment(standingOrder);
         break;
      case TRANSFER_ORDER:
      case SAVINGS_ORDER:
         beneficiary = beneficiaryOfTransfer(standingOrder);
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      return beneficiary;
   }

   /**
    * If the internal credit account has a name, that name is the title and the masked credit
    * account number is the subtitle. Without a name, the masked number becomes the title and the
    * subtitle is null, so the number never appears twice.
    */
   private static final PaymentBeneficiary beneficiaryOfTransfer(StandingOrderDto so) {
      AccountDto creditAccount = so.getInternalCreditAccount();
      String accountName;
      if (creditAccount == null) {
         accountName = null;
      } else {
         accountName = creditAccount.getName();
      }

      String subtitleAccount;
      if (accountName != null) {
         subtitleAccount = so.getCreditAccountNumber();
      } else {
         subtitleAccount = null;
      }

      String title = accountName;
      if (accountName == null) {
         title = formatAccount(so.getCreditAccountNumber());
      }

      return new PaymentBeneficiary(title, formatNullable(subtitleAccount));
   }

   /**
    * Same title and subtitle rule as beneficiaryOfTransfer, but keyed on the dto's beneficiary
    * name.
    */
   private static final PaymentBeneficiary beneficiaryOfPayment(StandingOrderDto so) {
      String beneficiaryName = so.getBeneficiaryName();
      String subtitleAccount;
      if (beneficiaryName != null) {
         subtitleAccount = so.getCreditAccountNumber();
      } else {
         subtitleAccount = null;
      }

      String title = beneficiaryName;
      if (beneficiaryName == null) {
         title = formatAccount(so.getCreditAccountNumber());
      }

      return new PaymentBeneficiary(title, formatNullable(subtitleAccount));
   }

   /**
    * Null in, null out; only non-null numbers go through the masker.
    */
   private static final String formatNullable(String accountNumber) {
      return accountNumber == null ? null : formatAccount(accountNumber);
   }

   /**
    * The check is by type first. A payment order needs paymentBadge; transfer and savings orders
    * need transferBadge; funds orders never get an edit title. For example, SAVINGS_ORDER with
    * paymentBadge true and transferBadge false returns null.
    */
   private static final Integer badgeResFor(boolean paymentBadge, boolean transferBadge, StandingOrderType type) {
      Integer badgeRes;
      if (type == StandingOrderType.PAYMENT_ORDER && paymentBadge) {
         badgeRes = SlotConstants.editPaymentOrderTitle;
      } else if (type == StandingOrderType.TRANSFER_ORDER && transferBadge) {
         badgeRes = SlotConstants.editTransferOrderTitle;
      } else if (type == StandingOrderType.SAVINGS_ORDER && transferBadge) {
         badgeRes = SlotConstants.editSavingsOrderTitle;
      } else {
         badgeRes = null;
      }

      return badgeRes;
   }
}
