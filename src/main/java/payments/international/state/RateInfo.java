/*
 * Holds one exchange rate with its date string as a value object that Android can pass between
 * components through a Parcel. writeToParcel writes the rate and then the date, and
 * RateInfoCreator reads them back in that order. Equality and hashing cover both fields.
 */
package payments.international.state;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class RateInfo implements Parcelable {
    public final static int PARCEL_SIZE = 8;
    private final double rate;
    private final String date;

    /**
     * The date must be non-null, while the rate is any double.
     */
    public RateInfo(double rate, String date) {
        Intrinsics.checkNotNullParameter(date, StringLookup.get(10797));
        this.rate = rate;
        this.date = date;
    }

    public final String getDate() {
        return date;
    }

    public final double getRate() {
        return rate;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<RateInfo> CREATOR = new RateInfoCreator();

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RateInfo)) return false;
        RateInfo rateInfo = (RateInfo) o;
        // Double.compare is used here instead of ==, so NaN equals NaN and 0.0 differs from -0.0.
        if (Double.compare(rate, rateInfo.rate) != 0) return false;
        if (!Intrinsics.areEqual(date, rateInfo.date)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two fields as 31 times Double.hashCode(rate) plus the date hash.
        return 31 * Double.hashCode(rate) + date.hashCode();
    }

    @Override
    public String toString() {
        return "RateInfo(rate=" + rate + ", date=" + date + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order, the double first and then the string, must match the read order in
        // createFromParcel, or the fields come back wrong.
        out.writeDouble(rate);
        out.writeString(date);
    }

    public static final class RateInfoCreator implements Creator<RateInfo> {
        @Override
        public final RateInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.get(11786));
            // If the parcel holds a null string, the constructor's null check throws instead of
            // building a RateInfo.
            return new RateInfo(parcel.readDouble(), parcel.readString());
        }

        @Override
        public final RateInfo[] newArray(int size) {
            return new RateInfo[size];
        }
    }
}
