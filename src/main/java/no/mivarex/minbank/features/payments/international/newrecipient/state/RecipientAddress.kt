/*
 * Holds three address lines, each empty by default, and parcels them as three strings in a fixed
 * order. getJoinedAddress combines the lines into the single text the address cell shows.
 */
package no.mivarex.minbank.features.payments.international.newrecipient.state

import android.os.Parcel
import android.os.Parcelable

data class RecipientAddress(
    val address1: String = "",
    val address2: String = "",
    val address3: String = ""
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(address1)
            writeString(address2)
            writeString(address3)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lines are joined with single spaces and not trimmed, so "A", "", "B" gives "A  B" with two
     * spaces, and an empty address gives two spaces.
     */
    fun getJoinedAddress(): String = "$address1 $address2 $address3"

    companion object CREATOR : Parcelable.Creator<RecipientAddress> {
        /**
         * The strings are read in the order written; readString()!! throws if any is null.
         */
        override fun createFromParcel(parcel: Parcel): RecipientAddress {
            return RecipientAddress(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RecipientAddress?> {
            return arrayOfNulls(size)
        }
    }
}
