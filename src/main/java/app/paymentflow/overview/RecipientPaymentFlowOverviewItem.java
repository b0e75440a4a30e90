/*
 * Builds the recipient row of the payment overview. createEpoxyModel stores the state, then
 * derives a display name with fallbacks, a secondary account number, a title attribute, an avatar
 * initial, an optional account error and an editable flag. It also joins name, number and error
 * text into one description. buildDescription and createEpoxyModel both call getAccountErrorResId,
 * so the error in the description and the one passed separately come from the same stored state.
 * Equality and hashing use only the click listener.
 */
package app.paymentflow.overview;

import android.view.View;
import no.mivarex.minbank.models.PaymentStatus;

import app.ui2.AccountFormatter;

import paymentflow.RecipientPaymentFlowItem;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.core.customviews.AvatarView;
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.AccountValidation;
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator;
import no.mivarex.minbank.models.PaymentCategory;
import no.mivarex.minbank.models.aws.PaymentActions;
import no.mivarex.minbank.models.dto.PaymentFlowUIState;
import no.mivarex.minbank.models.dto.PaymentValidationRulesDto;
import no.mivarex.minbank.models.dto.PendingPaymentDto;
import no.mivarex.minbank.models.dto.RecipientDto;

import kotlin.text.StringsKt;

import app.constants2.AttributeIds;
import app.constants2.StringIds;
import app.resources.ResourceProvider;

import strings.StringLookup;

import app.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RecipientPaymentFlowOverviewItem extends PaymentFlowOverviewItem {
    private final View.OnClickListener onClickListener;

    public RecipientPaymentFlowOverviewItem(View.OnClickListener onClickListener) {
        super();
        Intrinsics.checkNotNullParameter(onClickListener, StringLookup.lookup(6423));
        this.onClickListener = onClickListener;
    }

    /**
     * Describes the recipient as name plus formatted account number inside the
     * NAME_AND_NUMBER_FORMAT string, or the no-recipient text, followed by any account error text.
     * For a recipient with a blank name and beneficiary name "Housing Co", the format argument is
     * "Housing Co" with the formatted account number appended after it.
     */
    private final String buildDescription() {
        StringBuilder sb = new StringBuilder();
        RecipientDto recipient = getPaymentData().getData().getRecipient();
        if (recipient != null) {
            StringBuilder nameBuilder = new StringBuilder();
            if (!StringsKt.isBlank(recipient.getName())) {
                nameBuilder.append(recipient.getName().toString());
            } else {
                PaymentValidationRulesDto rules = recipient.getPaymentRules();
                String beneficiaryName = rules != null ? rules.getBeneficiaryName() : null;
                if (beneficiaryName != null && !StringsKt.isBlank(beneficiaryName)) {
                    PaymentValidationRulesDto rules2 = recipient.getPaymentRules();
                    nameBuilder.append(rules2 != null ? rules2.getBeneficiaryName() : null);
                }
            }
            Object[] objArr = new Object[1];
            // The account number goes through AccountFormatter with the stored context and is
            // appended after whatever name was found.
            StringBuilder nameAndNumber = nameBuilder.append(AccountFormatter.INSTANCE.formatAccountNumber(getContext(), recipient.getAccountNumber().toString()));
            ResourceProvider context = getContext();
            int formatId = StringIds.NAME_AND_NUMBER_FORMAT;
            objArr[0] = nameAndNumber.toString();
            Intrinsics.checkNotNullExpressionValue(objArr[0], "toString(...)");
            sb.append(context.getFormattedString(formatId, objArr));
        } else {
            sb.append(getContext().getString(StringIds.NO_RECIPIENT_TEXT));
        }
        // Error text, if any, comes after the name and number, so the description carries the
        // problem as well.
        Integer accountErrorResId = getAccountErrorResId();
        if (accountErrorResId != null) {
            sb.append(getContext().getString(accountErrorResId.intValue()));
        }
        String description = sb.toString();
        Intrinsics.checkNotNullExpressionValue(description, "toString(...)");
        return description;
    }

    /**
     * Returns a title attribute id: the loan label when the pending payment's category is LOAN,
     * otherwise a label for a recipient that has payment rules, otherwise the plain recipient
     * label. A null pending payment or null recipient falls through to the later cases.
     */
    private final int getTitleResId() {
        PendingPaymentDto pendingPayment = getPaymentData().getMetadata().getPendingPaymentDetails();
        if ((pendingPayment != null ? pendingPayment.getCategory() : null) == PaymentCategory.LOAN) {
            return AttributeIds.LOAN_RECIPIENT_LABEL;
        }
        RecipientDto recipient = getPaymentData().getData().getRecipient();
        return (recipient != null && recipient.getPaymentRules() != null) ? AttributeIds.RECIPIENT_WITH_RULES_LABEL : AttributeIds.RECIPIENT_LABEL;
    }

    /**
     * Returns the recipient's account number as a secondary line. With name "Rent" and account
     * 12345678901 it returns 12345678901; with a blank name and no beneficiary name the display
     * name is that same number, so it returns null. It is also null with no recipient.
     */
    private final String getRecipientName() {
        RecipientPaymentFlowOverviewItem recipientPaymentFlowOverviewItem = this;
        RecipientDto recipient = recipientPaymentFlowOverviewItem.getPaymentData().getData().getRecipient();
        String description = recipient != null ? recipient.getAccountNumber().toString() : null;
        // Only shown when it differs from the display name
        if (description == null || description.equals(recipientPaymentFlowOverviewItem.getRecipientDisplayName())) {
            return null;
        }
        return description;
    }

    /**
     * Fallback order is name, then the beneficiary name from the validation rules, then
     * the account number. When it falls through to the account number, getRecipientName returns null because the
     * two are equal, so the description is not shown twice.
     */
    private final String getRecipientDisplayName() {
        RecipientPaymentFlowOverviewItem recipientPaymentFlowOverviewItem = this;
        RecipientDto recipient = recipientPaymentFlowOverviewItem.getPaymentData().getData().getRecipient();
        if (recipient != null) {
            if (StringsKt.isBlank(recipient.getName())) {
                PaymentValidationRulesDto rules = recipient.getPaymentRules();
                String beneficiaryName = rules != null ? rules.getBeneficiaryName() : null;
                if (beneficiaryName != null && !StringsKt.isBlank(beneficiaryName)) {
                    PaymentValidationRulesDto rules2 = recipient.getPaymentRules();
                    if (rules2 != null) {
                        return rules2.getBeneficiaryName();
                    }
                    return null;
                }
                // Reached when both the name and the beneficiary name are blank or absent.
                return recipient.getAccountNumber().toString();
            }
            return recipient.getName().toString();
        }
        return null;
    }

    @Override // app.paymentflow.overview.PaymentFlowOverviewItem
    public CarouselDefaults createEpoxyModel(PaymentFlowUIState paymentFlowUIState, ResourceProvider resourceProvider, PaymentValidator paymentValidator) {
        boolean editable;
        Intrinsics.checkNotNullParameter(paymentFlowUIState, "paymentData");
        Intrinsics.checkNotNullParameter(resourceProvider, "context");
        Intrinsics.checkNotNullParameter(paymentValidator, "paymentDataValidation");
        setPaymentData(paymentFlowUIState);
        setContext(resourceProvider);
        // Both helpers read the state stored just above, so the setters must come first; on a
        // fresh instance the getters would throw.
        String recipientDisplayName = getRecipientDisplayName();
        String recipientName = getRecipientName();
        int titleResId = getTitleResId();
        RecipientDto recipient = paymentFlowUIState.getData().getRecipient();
        AvatarView.Avatar avatar = null;
        // The avatar initial comes from the recipient's own name only; a recipient with a null
        // name gets no avatar even when a beneficiary name is displayed.
        if (recipient != null) {
            CharSequence name = recipient.getName();
            avatar = name != null ? new AvatarView.Avatar(StringUtils.firstLetterInitial(name.toString()), null, true) : null;
        }
        Integer accountErrorResId = getAccountErrorResId();
        View.OnClickListener onClickListener = this.onClickListener;
        // The recipient is editable only for a payment from no e-invoice, avtalegiro proposal or invoice.
        // Then the actions flag decides, defaulting to editable when actions are absent.
        if (paymentFlowUIState.getMetadata().getEinvoiceId() == null && paymentFlowUIState.getMetadata().getAvtalegiroProposalId() == null && paymentFlowUIState.getMetadata().getInvoiceObjectId() == null) {
            PaymentActions actions = paymentFlowUIState.getMetadata().getPaymentActions();
            editable = true;
            if (actions != null) {
                editable = actions.getCanEditCreditAccountNumber();
            }
        } else {
            editable = false;
        }
        String description = buildDescription();
        String accessibilityHint = resourceProvider.getString(StringIds.RECIPIENT_ACCESSIBILITY_HINT);
        return new RecipientPaymentFlowItem(editable, description, accessibilityHint, recipientDisplayName, recipientName, accountErrorResId, titleResId, avatar, onClickListener);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof RecipientPaymentFlowOverviewItem) ? false : Intrinsics.areEqual(this.onClickListener, ((RecipientPaymentFlowOverviewItem) obj).onClickListener);
    }

    /**
     * Returns an account error id only when the payment is not PROCESSING, validation warnings are
     * on and AccountValidation rejects the recipient name. The first matching cause wins: an
     * external from-account, then isSameAsRecipient, then no recipient, else the generic
     * invalid-account error. For example, with an internal from-account and isSameAsRecipient
     * false, a missing recipient yields NO_RECIPIENT_ERROR.
     */
    private final Integer getAccountErrorResId() {
        RecipientPaymentFlowOverviewItem recipientPaymentFlowOverviewItem = this;
        AccountValidation accountValidation = AccountValidation.INSTANCE;
        // Evaluated before the status and warning checks, so the validator runs on every call even
        // when its result ends up unused.
        boolean hasValidRecipientName = accountValidation.hasValidRecipientName(recipientPaymentFlowOverviewItem.getPaymentData());
        if (!(recipientPaymentFlowOverviewItem.getPaymentData().getMetadata().getPaymentStatus() == PaymentStatus.PROCESSING) && recipientPaymentFlowOverviewItem.getPaymentData().getUi().getShowValidationWarnings() && !hasValidRecipientName) {
            return (recipientPaymentFlowOverviewItem.getPaymentData().getData().getFromAccount() != null && recipientPaymentFlowOverviewItem.getPaymentData().getData().getFromAccount().isExternal()) ? Integer.valueOf(StringIds.EXTERNAL_ERROR) : accountValidation.isSameAsRecipient(recipientPaymentFlowOverviewItem.getPaymentData()) ? Integer.valueOf(StringIds.SAME_AS_RECIPIENT_ERROR) : recipientPaymentFlowOverviewItem.getPaymentData().getData().getRecipient() == null ? Integer.valueOf(StringIds.NO_RECIPIENT_ERROR) : Integer.valueOf(StringIds.INVALID_ACCOUNT_ERROR);
        }
        return null;
    }

    public int hashCode() {
        return this.onClickListener.hashCode();
    }

    public String toString() {
        return "RecipientPaymentFlowOverviewItem(onClickListener=" + this.onClickListener + ")";
    }
}
