/*
 * Immutable pair of a prefix and a number, both non-null strings; PhoneNumberParser fills the
 * prefix with the country code. Two instances are equal only when both parts match, and hashCode
 * is prefix.hashCode() * 31 + number.hashCode(), consistent with equals. toString prints both
 * parts.
 */
package no.mivarex.minbank.common.util;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class PhoneNumber {
    private final String number;
    private final String prefix;

    public PhoneNumber(String prefix, String number) {
        Intrinsics.checkNotNullParameter(prefix, StringLookup.decode(10678));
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

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneNumber)) {
            return false;
        }
        PhoneNumber phoneNumber = (PhoneNumber) other;
        if (!Intrinsics.areEqual(this.prefix, phoneNumber.prefix)) {
            return false;
        }
        return Intrinsics.areEqual(this.number, phoneNumber.number);
    }

    public int hashCode() {
        return (this.prefix.hashCode() * 31) + this.number.hashCode();
    }

    public String toString() {
        return "PhoneNumber(prefix=" + this.prefix + ", number=" + this.number + ")";
    }
}
