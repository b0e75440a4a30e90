/*
 * Immutable pair of two message strings, both required to be non-null, with value equality,
 * hashing and text form built from the pair.
 */
package app.categories;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class UncategorisedModel {

    private final String message;
    private final String rightMessage;

    /**
     * The constructor throws if either argument is null, which lets hashCode call hashCode on both
     * strings without guards.
     */
    public UncategorisedModel(String message, String rightMessage) {
        Intrinsics.checkNotNullParameter(message, StringLookup.get(3436));
        Intrinsics.checkNotNullParameter(rightMessage, "rightMessage");
        this.message = message;
        this.rightMessage = rightMessage;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getRightMessage() {
        return this.rightMessage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UncategorisedModel)) {
            return false;
        } else {
            UncategorisedModel that = (UncategorisedModel)other;
            if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.rightMessage, that.rightMessage)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash is the message hash times 31 plus the right message hash. For example, hashes 1
        // and 2 give 33.
        int result = this.message.hashCode() * 31;
        return result + this.rightMessage.hashCode();
    }

    @Override
    public String toString() {
        return "UncategorisedModel(message=" + this.message + ", rightMessage=" + this.rightMessage + ")";
    }
}
