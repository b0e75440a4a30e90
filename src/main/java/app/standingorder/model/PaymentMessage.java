/*
 * Immutable pair of a standing order's free-text message and the content description text
 * formatted from it. PaymentStateMapper.messageFor creates one only when the dto has a message.
 */
package app.standingorder.model;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class PaymentMessage {
    private final String message;
    private final String contentDescription;

    /**
     * Both values are required. In mapped states, contentDescription comes from
     * resourceProvider.getFormattedString with the message as its argument, so it is built from
     * the same message it sits beside.
     */
    public PaymentMessage(String message, String contentDescription) {
        Intrinsics.checkNotNullParameter(message, StringLookup.get(12575));
        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        this.message = message;
        this.contentDescription = contentDescription;
    }

    public final String getContentDescription() {
        return this.contentDescription;
    }

    public final String getMessage() {
        return this.message;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentMessage)) {
            return false;
        }
        PaymentMessage that = (PaymentMessage)other;
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentDescription, that.contentDescription)) {
            return false;
        }
        return true;
    }

    /**
     * 31-multiplier hash of message, then contentDescription. No null handling is needed here
     * because the constructor rejects null for both fields.
     */
    public int hashCode() {
        return this.message.hashCode() * 31 + this.contentDescription.hashCode();
    }

    public String toString() {
        String message = this.message;
        String contentDescription = this.contentDescription;
        StringBuilder builder = new StringBuilder();
        builder.append("PaymentMessage(message=");
        builder.append(message);
        builder.append(", contentDescription=");
        builder.append(contentDescription);
        builder.append(")");
        return builder.toString();
    }
}
