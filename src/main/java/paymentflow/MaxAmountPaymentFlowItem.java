/*
 * Immutable value holder for a maximum-amount row: a nullable amount, an editable flag, an
 * optional validation error string and a required one-argument callback. The constructor's
 * parameter order differs from the field declaration order, and equals, hashCode and toString
 * follow the constructor order: amount, flag, error, callback.
 */
package paymentflow;

import app.card.epoxy.EpoxyMoney;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class MaxAmountPaymentFlowItem extends CarouselDefaults {
    private final EpoxyMoney maxAmount;
    private final Function1 onAmountChangeListener;
    private final String validationError;
    private final boolean editable;

    public MaxAmountPaymentFlowItem(EpoxyMoney maxAmount, boolean editable, String validationError, Function1 onAmountChangeListener) {
        // Rejects a null callback; the other three values are stored without checks.
        Intrinsics.checkNotNullParameter(onAmountChangeListener, StringLookup.get(14256));
        this.maxAmount = maxAmount;
        this.editable = editable;
        this.validationError = validationError;
        this.onAmountChangeListener = onAmountChangeListener;
    }

    public final EpoxyMoney getMaxAmount() {
        return this.maxAmount;
    }

    public final Function1 getOnAmountChangeListener() {
        return this.onAmountChangeListener;
    }

    public final boolean isEditable() {
        return this.editable;
    }

    public final String getValidationError() {
        return this.validationError;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaxAmountPaymentFlowItem)) {
            return false;
        }
        MaxAmountPaymentFlowItem maxAmountPaymentFlowItem = (MaxAmountPaymentFlowItem) other;
        // Any single differing field makes the items unequal, and a separate callback instance
        // counts as different unless its type overrides equals.
        if (!Intrinsics.areEqual(this.maxAmount, maxAmountPaymentFlowItem.maxAmount) || this.editable != maxAmountPaymentFlowItem.editable || !Intrinsics.areEqual(this.validationError, maxAmountPaymentFlowItem.validationError) || !Intrinsics.areEqual(this.onAmountChangeListener, maxAmountPaymentFlowItem.onAmountChangeListener)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        EpoxyMoney maxAmount = this.maxAmount;
        // Example: maxAmount null and editable true give (0*31+1)*31 = 31; with validationError
        // null the result is 31*31 = 961 plus the callback's hash.
        int result = ((((maxAmount == null ? 0 : maxAmount.hashCode()) * 31) + (this.editable ? 1 : 0))) * 31;
        String validationError = this.validationError;
        return ((result + (validationError != null ? validationError.hashCode() : 0)) * 31) + this.onAmountChangeListener.hashCode();
    }

    @Override
    public String toString() {
        EpoxyMoney maxAmount = this.maxAmount;
        boolean editable = this.editable;
        String validationError = this.validationError;
        Function1 onAmountChangeListener = this.onAmountChangeListener;
        // Lists the fields in constructor order and shows null for an absent amount or error.
        return "MaxAmountPaymentFlowItem(maxAmount=" + maxAmount + ", isEditable=" + editable + ", validationError=" + validationError + ", onAmountChangeListener=" + onAmountChangeListener + ')';
    }
}
