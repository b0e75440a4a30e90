/*
 * Holds an account number and an optional party name, and makes them Parcelable by hand.
 * writeToParcel writes the two strings, and Creator reads them back in the same order.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable

data class PartyInfoDto(
    val accountNumber: String,
    val partyName: String?
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PartyInfoDto> = Creator()
    }

    class Creator : Parcelable.Creator<PartyInfoDto> {
        override fun createFromParcel(parcel: Parcel): PartyInfoDto {
            // Reads in write order, account number first; a null account number throws on !!.
            return PartyInfoDto(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(i: Int): Array<PartyInfoDto?> {
            return arrayOfNulls(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(accountNumber)
            writeString(partyName)
        }
    }

}
