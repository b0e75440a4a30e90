/*
 * Immutable value holder for one amount row of a payment flow: an editable flag, two accessibility
 * strings, an amount, three message strings and a one-argument callback, all set once by the
 * constructor and read through getters. Nothing here calls the callback; it is only stored, handed
 * out by its getter and included in value comparison. equals, hashCode and toString all walk the
 * same eight fields in constructor order, so two items are interchangeable only when every field
 * matches, callback included. Every field but the callback may be null.
 */
package paymentflow;

import app.card.epoxy.EpoxyMoney;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AmountPaymentFlowItem extends CarouselDefaults {
    public String getAccessibilityActionHint() {
        return this.accessibilityActionHint;
    }

    public String getAccessibilityText() {
        return this.accessibilityText;
    }

    private final String accessibilityActionHint;
    private final String accessibilityText;
    private final EpoxyMoney amount;
    private final boolean editable;
    private final String errorText;
    private final String validationError;
    /**
     * The only field the constructor null-checks, which is why hashCode can call its hashCode
     * without a guard.
     */
    private final Function1 onAmountChangeListener;
    private final String warningText;

    public AmountPaymentFlowItem(boolean editable, String accessibilityText, String accessibilityActionHint, EpoxyMoney amount, String validationError, String warningText, String errorText, Function1 onAmountChangeListener) {
        // Throws if the callback is null, before any field is assigned; the failure message is
        // fetched from StringLookup by number.
        Intrinsics.checkNotNullParameter(onAmountChangeListener, StringLookup.get(14353));
        this.editable = editable;
        this.accessibilityText = accessibilityText;
        this.accessibilityActionHint = accessibilityActionHint;
        this.amount = amount;
        this.validationError = validationError;
        this.warningText = warningText;
        this.errorText = errorText;
        this.onAmountChangeListener = onAmountChangeListener;
    }

    public final EpoxyMoney getAmount() {
        return this.amount;
    }

    public final String getErrorText() {
        return this.errorText;
    }

    public final Function1 getOnAmountChangeListener() {
        return this.onAmountChangeListener;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AmountPaymentFlowItem)) {
            return false;
        }
        AmountPaymentFlowItem amountPaymentFlowItem = (AmountPaymentFlowItem) other;
        // Fields are compared in constructor order, and areEqual treats two nulls as equal. The
        // callback is compared through its own equals, so a new lambda instance with the same
        // behaviour makes otherwise identical items unequal unless its type overrides equals.
        if (this.editable != amountPaymentFlowItem.editable || !Intrinsics.areEqual(this.accessibilityText, amountPaymentFlowItem.accessibilityText) || !Intrinsics.areEqual(this.accessibilityActionHint, amountPaymentFlowItem.accessibilityActionHint) || !Intrinsics.areEqual(this.amount, amountPaymentFlowItem.amount) || !Intrinsics.areEqual(this.validationError, amountPaymentFlowItem.validationError) || !Intrinsics.areEqual(this.warningText, amountPaymentFlowItem.warningText) || !Intrinsics.areEqual(this.errorText, amountPaymentFlowItem.errorText) || !Intrinsics.areEqual(this.onAmountChangeListener, amountPaymentFlowItem.onAmountChangeListener)) {
            return false;
        }
        return true;
    }

    public final String getValidationError() {
        return this.validationError;
    }

    public final String getWarningText() {
        return this.warningText;
    }

    public boolean isEditable() {
        return this.editable;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in which each nullable field adds 0 when null and int
        // overflow wraps silently. Example: editable true and every nullable field null gives 31,
        // 961, 29791, 923521, 28629151, 887503681, then 887503681*31 wraps to 1742810335 before
        // the callback's hash is added.
        int result = (this.editable ? 1 : 0) * 31;
        String accessibilityText = this.accessibilityText;
        result = (result + (accessibilityText == null ? 0 : accessibilityText.hashCode())) * 31;
        String accessibilityActionHint = this.accessibilityActionHint;
        result = (result + (accessibilityActionHint == null ? 0 : accessibilityActionHint.hashCode())) * 31;
        EpoxyMoney amount = this.amount;
        result = (result + (amount == null ? 0 : amount.hashCode())) * 31;
        String validationError = this.validationError;
        result = (result + (validationError == null ? 0 : validationError.hashCode())) * 31;
        String warningText = this.warningText;
        result = (result + (warningText == null ? 0 : warningText.hashCode())) * 31;
        String errorText = this.errorText;
        return ((result + (errorText != null ? errorText.hashCode() : 0)) * 31) + this.onAmountChangeListener.hashCode();
    }

    @Override
    public String toString() {
        boolean editable = this.editable;
        String accessibilityText = this.accessibilityText;
        String accessibilityActionHint = this.accessibilityActionHint;
        EpoxyMoney amount = this.amount;
        String validationError = this.validationError;
        String warningText = this.warningText;
        String errorText = this.errorText;
        Function1 onAmountChangeListener = this.onAmountChangeListener;
        // Null fields print as "null", and the callback prints through its own toString.
        return "AmountPaymentFlowItem(isEditable=" + editable + ", accessibilityText=" + accessibilityText + ", accessibilityActionHint=" + accessibilityActionHint + ", amount=" + amount + ", validationError=" + validationError + ", warningText=" + warningText + ", errorText=" + errorText + ", onAmountChangeListener=" + onAmountChangeListener + ')';
    }
}
