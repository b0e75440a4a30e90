/*
 * Holds three string lists, info, balances and transactions, and parcels them in that order for
 * Creator to read back.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable

data class ExternalAccountAccessInformationDto(
    val info: List<String>,
    val balances: List<String>,
    val transactions: List<String>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The lists are written as info, balances, transactions. Creator must read them in the same
     * order, or the lists silently swap places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(info)
        out.writeStringList(balances)
        out.writeStringList(transactions)
    }

    class Creator : Parcelable.Creator<ExternalAccountAccessInformationDto> {
        /**
         * createStringArrayList returns null for a list written as null, and the !! turns that
         * into a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ExternalAccountAccessInformationDto {
            return ExternalAccountAccessInformationDto(
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ExternalAccountAccessInformationDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalAccountAccessInformationDto> = Creator()
    }
}
