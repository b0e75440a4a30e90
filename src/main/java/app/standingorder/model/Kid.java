/*
 * Immutable value pairing the raw kid string from a standing order with its formatted
 * contentDescription. PaymentStateMapper.kidFor builds it from the dto's cid using
 * PaymentTextFormatter.formatKid.
 */
package app.standingorder.model;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class Kid {
    private final String kid;
    private final String contentDescription;

    /**
     * Both arguments must be non-null. The mapper builds a Kid only when the cid is present, so a
     * missing cid gives a null Kid rather than an empty one.
     */
    public Kid(String kid, String contentDescription) {
        Intrinsics.checkNotNullParameter(kid, StringLookup.get(12628));
        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        this.kid = kid;
        this.contentDescription = contentDescription;
    }

    /**
     * Only kid has a getter; in this class contentDescription is read only by equals, hashCode and
     * toString.
     */
    public final String getKid() {
        return this.kid;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Kid)) {
            return false;
        }
        Kid that = (Kid)other;
        if (!Intrinsics.areEqual(this.kid, that.kid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentDescription, that.contentDescription)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.kid.hashCode() * 31 + this.contentDescription.hashCode();
    }

    public String toString() {
        String kid = this.kid;
        String contentDescription = this.contentDescription;
        StringBuilder builder = new StringBuilder();
        builder.append("Kid(kid=");
        builder.append(kid);
        builder.append(", contentDescription=");
        builder.append(contentDescription);
        builder.append(")");
        return builder.toString();
    }
}
