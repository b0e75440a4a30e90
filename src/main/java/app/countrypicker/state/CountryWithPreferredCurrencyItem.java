/*
 * Parcelable pair of a country item and a preferred currency code, so the pairing can travel
 * inside an Android Parcel. writeToParcel writes the country item first and then the code, and the
 * nested creator reads them back in that same order, so the two must change together. Equality and
 * hash code cover both fields, and both are required non-null by the constructor.
 */
package app.countrypicker.state;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem;

import strings.StringLookup;

public final class CountryWithPreferredCurrencyItem implements Parcelable{

    public CountryWithPreferredCurrencyItem(CountryItem countryItem, String preferredCurrencyCode) {
        Intrinsics.checkNotNullParameter(countryItem, StringLookup.a(6685));
        Intrinsics.checkNotNullParameter(preferredCurrencyCode, "preferredCurrencyCode");
        this.countryItem = countryItem;
        this.preferredCurrencyCode = preferredCurrencyCode;
    }

    public final CountryItem getCountryItem() {
        return this.countryItem;
    }

    public final String getPreferredCurrencyCode() {
        return this.preferredCurrencyCode;
    }

    /**
     * Zero means no special objects such as file descriptors are flagged in the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CountryWithPreferredCurrencyItem)) {
            return false;
        } else {
            CountryWithPreferredCurrencyItem that = (CountryWithPreferredCurrencyItem) other;
            if (!Intrinsics.areEqual(this.countryItem, that.countryItem)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.preferredCurrencyCode, that.preferredCurrencyCode);
            }
        }
    }

    public int hashCode() {
        int countryItemHash = this.countryItem.hashCode();
        // Example: field hashes 4 and 7 give 4*31+7 = 131.
        return countryItemHash * 31 + this.preferredCurrencyCode.hashCode();
    }

    public String toString() {
        CountryItem countryItem = this.countryItem;
        String preferredCurrencyCode = this.preferredCurrencyCode;
        return "CountryWithPreferredCurrencyItem(countryItem=" + countryItem + ", preferredCurrencyCode=" + preferredCurrencyCode + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The country item writes itself into the same parcel, and the currency code follows right
        // after it.
        this.countryItem.writeToParcel(out, flags);
        out.writeString(this.preferredCurrencyCode);
    }

    public static final class CountryWithPreferredCurrencyItemCreator implements Creator {
        public CountryWithPreferredCurrencyItemCreator() {
        }

        public final CountryWithPreferredCurrencyItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.a(5599));
            // The read order must mirror writeToParcel: the country first through
            // CountryItem.CREATOR, then the string. A null string read back is rejected by the
            // constructor's null check.
            return new CountryWithPreferredCurrencyItem(CountryItem.CREATOR.createFromParcel(parcel), parcel.readString());

        }

        public final CountryWithPreferredCurrencyItem[] newArray(int size) {
            // Array factory required by the Parcelable contract; every slot starts as null.
            return new CountryWithPreferredCurrencyItem[size];
        }
    }

    private final CountryItem countryItem;
    private final String preferredCurrencyCode;
    /**
     * Creator Android uses to rebuild instances from a Parcel, exposed as the public static
     * CREATOR field that the Parcelable contract looks up.
     */
    public static final Parcelable.Creator<CountryWithPreferredCurrencyItem> CREATOR = new CountryWithPreferredCurrencyItem.CountryWithPreferredCurrencyItemCreator();
}
