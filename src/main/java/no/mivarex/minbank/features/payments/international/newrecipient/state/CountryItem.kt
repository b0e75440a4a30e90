/*
 * Holds a country code and name and makes them Parcelable by hand. writeToParcel writes the two
 * strings in order, and CREATOR reads them back in that same order.
 */
package no.mivarex.minbank.features.payments.international.newrecipient.state

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents an recipient country item
 */
data class CountryItem(
    val countryCode: String,
    val countryName: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(countryCode)
            writeString(countryName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryItem> {
        /**
         * readString()!! throws if a null is read; changing the order on either side swaps code
         * and name.
         */
        override fun createFromParcel(parcel: Parcel): CountryItem {
            return CountryItem(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CountryItem?> {
            return arrayOfNulls(size)
        }
    }
}
