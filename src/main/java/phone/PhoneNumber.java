/*
 * Immutable pair of a phone prefix and a number, compared by both strings. PhoneNumberParser fills
 * prefix with the country calling code and number with the national number, both written as
 * decimal strings.
 */
package phone;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

/** PhoneNumber (Prefix & Number). */
public final class PhoneNumber {
    /**
     * Phone prefix.
     */
    private final String prefix;

    /**
     * Phone number.
     */
    private final String number;

    /**
     * Both strings must be non-null, because checkNotNullParameter throws on null. Their content
     * is not checked, so the string format is left to whoever creates the instance.
     */
    public PhoneNumber(final String prefix, final String number) {
        Intrinsics.checkNotNullParameter(prefix, StringLookup.get(1158));
        Intrinsics.checkNotNullParameter(number, "number");
        this.prefix = prefix;
        this.number = number;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getPrefix() {
        return this.prefix;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PhoneNumber)) {
            return false;
        }

        final var that = (PhoneNumber) other;

        if (!Intrinsics.areEqual(this.prefix, that.prefix)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.number, that.number)) {
            return false;
        }

        return true;

    }

    public int hashCode() {
        // The hash is 31 times the prefix hash plus the number hash, so it uses exactly the two
        // strings that equals compares.
        return 31 * this.prefix.hashCode() + this.number.hashCode();
    }


    public String toString() {
        return "PhoneNumber(prefix=" + this.prefix + ", number=" + this.number + ")";
    }

}
