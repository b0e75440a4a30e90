/*
 * Parcelable holder for a currency string and an amount value kept as a string, serialized inline
 * as the amount part of the payment and invoice push payloads. writeToParcel and the nested
 * creator must agree on field order: currency first, then value.
 */
package app.push;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class AmountData implements Parcelable {
    public static final Creator<AmountData> CREATOR = new AmountDataCreator();
    public static final int VERSION = 8;

    private final String currency;
    private final String value;

    public AmountData(String currency, String value) {
        Intrinsics.checkNotNullParameter(currency, StringLookup.lookup(14274));
        Intrinsics.checkNotNullParameter(value, "value");
        this.currency = currency;
        this.value = value;
    }

    public final String getCurrency() {
        return currency;
    }

    public final String getValue() {
        return value;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AmountData)) {
            return false;
        }
        AmountData that = (AmountData) other;
        if (!Intrinsics.areEqual(currency, that.currency) || !Intrinsics.areEqual(value, that.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (currency.hashCode() * 31) + value.hashCode();
    }

    public String toString() {
        return "AmountData(currency=" + currency + ", value=" + value + ')';
    }

    /**
     * Writes only the two strings and no type marker, so the reader must be AmountDataCreator, or
     * a payload creator that calls it at this exact position in the parcel.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(currency);
        out.writeString(value);
    }

    /**
     * Reads an AmountData object from a parcel
     */
    public static final class AmountDataCreator implements Creator<AmountData> {
        @Override
        public final AmountData createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, StringLookup.lookup(12939));
            // Java evaluates arguments left to right, so the first readString is currency and the
            // second is value, matching writeToParcel. A null read back for either one fails the
            // constructor's non-null check.
            return new AmountData(in.readString(), in.readString());
        }

        @Override
        public final AmountData[] newArray(int size) {
            return new AmountData[size];
        }
    }
}
