/*
 * Carries the four strings that identify a transaction across an Android Parcel. The parcel is
 * read by position, so writeToParcel and createFromParcel must keep the same field order.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable

data class TransactionDetailsBundleDto(
    val transactionId: String,
    val accountIdentifier: String,
    val providerType: String,
    val providerId: String,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(transactionId)
        writeString(accountIdentifier)
        writeString(providerType)
        writeString(providerId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransactionDetailsBundleDto> {
        /**
         * Each readString is forced non-null with !!, so a parcel holding a null string throws
         * NullPointerException rather than producing a partial object.
         */
        override fun createFromParcel(parcel: Parcel): TransactionDetailsBundleDto = TransactionDetailsBundleDto(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )
        override fun newArray(size: Int): Array<TransactionDetailsBundleDto?> = arrayOfNulls(size)
    }
}
