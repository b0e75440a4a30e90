package paymentflow;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import strings.StringLookup;

import ve.l_2;

import we.s_2;

/**
 * validationError and messageMaxLength are nullable Integers here, unlike the int counter limit in
 * NoteToSelfPaymentFlowItem. A null value hashes to 0.
 */
public final class MessagePaymentFlowItem extends CarouselDefaults {
    private final boolean editable;
    private final Integer messageMaxLength;
    private final String message;
    private final Integer validationError;
    private final l_2 onMessageChangeListener;

    /**
     * The listener is the second argument and is hashed right after the message with no null
     * guard. A null listener therefore throws in hashCode even when the message is null.
     */
    public MessagePaymentFlowItem(String message, l_2 onMessageChangeListener, Integer messageMaxLength, Integer validationError, boolean editable) {
        s_2.i(onMessageChangeListener, StringLookup.get(14240));
        this.message = message;
        this.onMessageChangeListener = onMessageChangeListener;
        this.messageMaxLength = messageMaxLength;
        this.validationError = validationError;
        this.editable = editable;
    }

    public final String getMessage() {
        return this.message;
    }

    public final l_2 getOnMessageChangeListener() {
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
        if (!s_2.d(this.message, messagePaymentFlowItem.message) || !s_2.d(this.onMessageChangeListener, messagePaymentFlowItem.onMessageChangeListener) || !s_2.d(this.messageMaxLength, messagePaymentFlowItem.messageMaxLength) || !s_2.d(this.validationError, messagePaymentFlowItem.validationError) || this.editable != messagePaymentFlowItem.editable) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String message = this.message;
        // With message null the result is the listener hash times 31, because the null message
        // contributes 0.
        int result = (((message == null ? 0 : message.hashCode()) * 31) + this.onMessageChangeListener.hashCode()) * 31;
        Integer messageMaxLength = this.messageMaxLength;
        result = (result + (messageMaxLength == null ? 0 : messageMaxLength.hashCode())) * 31;
        Integer validationError = this.validationError;
        // editable is the final term, adding 1 or 0 with no trailing multiply.
        return ((result + (validationError != null ? validationError.hashCode() : 0)) * 31) + (this.editable ? 1 : 0);
    }

    @Override
    public String toString() {
        String message = this.message;
        l_2 onMessageChangeListener = this.onMessageChangeListener;
        Integer messageMaxLength = this.messageMaxLength;
        Integer validationError = this.validationError;
        boolean editable = this.editable;
        return "MessagePaymentFlowItem(message=" + message + ", onMessageChangeListener=" + onMessageChangeListener + ", messageMaxLength=" + messageMaxLength + ", validationError=" + validationError + ", isEditable=" + editable + ')';
    }
}
