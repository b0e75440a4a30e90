/*
 * Immutable value holder for a message row: the message text, a required one-argument callback, an
 * optional maximum length and an optional validation error (both boxed Integers), and an editable
 * flag. The callback is the only null-checked value, and equals, hashCode and toString compare,
 * fold and print the five fields in constructor order, with the callback second.
 */
package paymentflow;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class MessagePaymentFlowItem extends CarouselDefaults {
    private final boolean editable;
    /**
     * Nullable; hashed as 0 and printed as null when absent.
     */
    private final Integer messageMaxLength;
    private final String message;
    private final Integer validationError;
    private final Function1 onMessageChangeListener;

    public MessagePaymentFlowItem(String message, Function1 onMessageChangeListener, Integer messageMaxLength, Integer validationError, boolean editable) {
        // Throws before assignment when the callback is null, so hashCode can call the callback's
        // hashCode without a check.
        Intrinsics.checkNotNullParameter(onMessageChangeListener, StringLookup.get(14240));
        this.message = message;
        this.onMessageChangeListener = onMessageChangeListener;
        this.messageMaxLength = messageMaxLength;
        this.validationError = validationError;
        this.editable = editable;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Function1 getOnMessageChangeListener() {
        return this.onMessageChangeListener;
    }

    public final Integer getMessageMaxLength() {
        return this.messageMaxLength;
    }

    public final Integer getValidationError() {
        return this.validationError;
    }

    public final boolean isEditable() {
        return this.editable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessagePaymentFlowItem)) {
            return false;
        }
        MessagePaymentFlowItem messagePaymentFlowItem = (MessagePaymentFlowItem) other;
        // Stops at the first mismatch, so a differing message is found before the callbacks are
        // compared.
        if (!Intrinsics.areEqual(this.message, messagePaymentFlowItem.message) || !Intrinsics.areEqual(this.onMessageChangeListener, messagePaymentFlowItem.onMessageChangeListener) || !Intrinsics.areEqual(this.messageMaxLength, messagePaymentFlowItem.messageMaxLength) || !Intrinsics.areEqual(this.validationError, messagePaymentFlowItem.validationError) || this.editable != messagePaymentFlowItem.editable) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String message = this.message;
        // Example: with message, maxLength and error all null, callback hash h and editable false,
        // the steps give 31h, 961h and finally 29791h, wrapping in int arithmetic.
        int result = (((message == null ? 0 : message.hashCode()) * 31) + this.onMessageChangeListener.hashCode()) * 31;
        Integer messageMaxLength = this.messageMaxLength;
        result = (result + (messageMaxLength == null ? 0 : messageMaxLength.hashCode())) * 31;
        Integer validationError = this.validationError;
        return ((result + (validationError != null ? validationError.hashCode() : 0)) * 31) + (this.editable ? 1 : 0);
    }

    @Override
    public String toString() {
        String message = this.message;
        Function1 onMessageChangeListener = this.onMessageChangeListener;
        Integer messageMaxLength = this.messageMaxLength;
        Integer validationError = this.validationError;
        boolean editable = this.editable;
        return "MessagePaymentFlowItem(message=" + message + ", onMessageChangeListener=" + onMessageChangeListener + ", messageMaxLength=" + messageMaxLength + ", validationError=" + validationError + ", isEditable=" + editable + ')';
    }
}
