/*
 * Immutable value holder for a text-input row: the current input, a hint and a character counter
 * as plain ints, an optional validation error as a boxed Integer, an editable flag and a
 * one-argument callback. The constructor null-checks only the callback, and equals, hashCode and
 * toString cover all six fields in constructor order.
 */
package paymentflow;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class KidPaymentFlowItem extends CarouselDefaults {
    private final int charCounter;
    private final int hint;
    private final String input;
    /**
     * Boxed and nullable, unlike hint and charCounter, and hashed as 0 when null.
     */
    private final Integer validationError;
    private final Function1 onInputChangeListener;
    private final boolean editable;

    public KidPaymentFlowItem(String input, int hint, int charCounter, Integer validationError, Function1 onInputChangeListener, boolean editable) {
        // Throws before any assignment if the callback is null.
        Intrinsics.checkNotNullParameter(onInputChangeListener, StringLookup.get(14364));
        this.input = input;
        this.hint = hint;
        this.charCounter = charCounter;
        this.validationError = validationError;
        this.onInputChangeListener = onInputChangeListener;
        this.editable = editable;
    }

    public final String getInput() {
        return this.input;
    }

    public final int getHint() {
        return this.hint;
    }

    public final int getCharCounter() {
        return this.charCounter;
    }

    public final Function1 getOnInputChangeListener() {
        return this.onInputChangeListener;
    }

    public final boolean isEditable() {
        return this.editable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KidPaymentFlowItem)) {
            return false;
        }
        KidPaymentFlowItem kidPaymentFlowItem = (KidPaymentFlowItem) other;
        // The ints and the flag are compared with !=, the nullable fields with areEqual, where two
        // nulls are equal. The callback must match by its own equals for two items to be equal.
        if (!Intrinsics.areEqual(this.input, kidPaymentFlowItem.input) || this.hint != kidPaymentFlowItem.hint || this.charCounter != kidPaymentFlowItem.charCounter || !Intrinsics.areEqual(this.validationError, kidPaymentFlowItem.validationError) || !Intrinsics.areEqual(this.onInputChangeListener, kidPaymentFlowItem.onInputChangeListener) || this.editable != kidPaymentFlowItem.editable) {
            return false;
        }
        return true;
    }

    public final Integer getValidationError() {
        return this.validationError;
    }

    @Override
    public int hashCode() {
        String input = this.input;
        // Example: input null, hint 2 and charCounter 5 give ((0*31+2)*31+5)*31 = 2077 before the
        // validation error is added.
        int result = (((((input == null ? 0 : input.hashCode()) * 31) + Integer.hashCode(this.hint)) * 31) + Integer.hashCode(this.charCounter)) * 31;
        Integer validationError = this.validationError;
        result = (((result + (validationError != null ? validationError.hashCode() : 0)) * 31) + this.onInputChangeListener.hashCode()) * 31;
        // The flag comes last here without a further multiply, so it adds only 0 or 1 to the
        // result.
        return result + (this.editable ? 1 : 0);
    }

    @Override
    public String toString() {
        String input = this.input;
        int hint = this.hint;
        int charCounter = this.charCounter;
        Integer validationError = this.validationError;
        Function1 onInputChangeListener = this.onInputChangeListener;
        boolean editable = this.editable;
        return "KidPaymentFlowItem(input=" + input + ", hint=" + hint + ", charCounter=" + charCounter + ", validationError=" + validationError + ", onInputChangeListener=" + onInputChangeListener + ", isEditable=" + editable + ')';
    }
}
