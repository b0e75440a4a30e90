/*
 * Immutable row model for one recurring payment: agreement id, localized frequency text, message,
 * title, amount with currency, and a description text for the row's action. Every field is checked
 * non-null at construction, so an absent message must be passed as an empty string rather than
 * null. equals and hashCode cover all seven fields and stay consistent with each other.
 */
package app.payment.model;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class RecurringPaymentItem {

    private final String paymentAgreementId;

    private final String paymentFrequency;

    private final String message;

    private final String title;

    private final BigDecimal amount;

    private final String currency;

    private final String actionContentDescription;

    public RecurringPaymentItem(String paymentAgreementId, String paymentFrequency, String message, String title, BigDecimal amount, String currency, String actionContentDescription) {

        // Each check throws as soon as one argument is null, before any field is assigned, so a
        // partly built item never exists.
        Intrinsics.checkNotNullParameter(paymentAgreementId, StringLookup.get(14227));
        Intrinsics.checkNotNullParameter(paymentFrequency, "paymentFrequency");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(title, "title");
        // The amount is kept as a BigDecimal, and no rounding or scaling happens in this class.
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(actionContentDescription, "actionContentDescription");
        this.paymentAgreementId = paymentAgreementId;
        this.paymentFrequency = paymentFrequency;
        this.message = message;
        this.title = title;
        this.amount = amount;
        this.currency = currency;
        this.actionContentDescription = actionContentDescription;
    }

    public String getActionContentDescription() {
        return this.actionContentDescription;
    }

    public BigDecimal getAmount() {
        return this.amount;
    }

    public String getPaymentAgreementId() {
        return this.paymentAgreementId;
    }

    public String getPaymentFrequency() {
        return this.paymentFrequency;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the fields in declaration order; it uses the same
        // fields as equals, so equal items always hash alike.
        int result = this.paymentAgreementId.hashCode();
        result = result * 31 + this.paymentFrequency.hashCode();
        result = result * 31 + this.message.hashCode();
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.amount.hashCode();
        result = result * 31 + this.currency.hashCode();
        result = result * 31 + this.actionContentDescription.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecurringPaymentItem)) return false;
        RecurringPaymentItem that = (RecurringPaymentItem) other;
        if (!Intrinsics.areEqual(this.paymentAgreementId, that.paymentAgreementId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentFrequency, that.paymentFrequency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        // BigDecimal.equals also compares scale, so amounts of 10.0 and 10.00 make two items
        // unequal even though the values are numerically the same.
        if (!Intrinsics.areEqual(this.amount, that.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, that.currency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionContentDescription, that.actionContentDescription)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "RecurringPaymentItem(paymentAgreementId=" + this.paymentAgreementId + ", paymentFrequency=" + this.paymentFrequency + ", message=" + this.message + ", title=" + this.title + ", amount=" + this.amount + ", currency=" + this.currency + ", actionContentDescription=" + this.actionContentDescription + ")";
    }
}
