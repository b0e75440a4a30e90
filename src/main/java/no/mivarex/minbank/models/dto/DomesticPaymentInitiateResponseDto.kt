/*
 * Carries an authorization id, a payment id, an immediate flag and an optional
 * TransactionStatusResponse. It is parcelled field by field in an order that Creator reads back
 * the same way.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import no.mivarex.minbank.models.TransactionStatusResponse

data class DomesticPaymentInitiateResponseDto(
    val authorizationId: String,
    val transactionStatus: TransactionStatusResponse?,
    val immediatePayment: Boolean,
    val paymentId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(authorizationId)
        // A null status is written as a lone 0. Otherwise 1 is written, then the enum name, which
        // valueOf resolves on read.
        if (transactionStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(transactionStatus.name)
        }
        // The Boolean travels as an int, 1 for true, and any non-zero int reads back as true.
        out.writeInt(if (immediatePayment) 1 else 0)
        out.writeString(paymentId)
    }

    class Creator : Parcelable.Creator<DomesticPaymentInitiateResponseDto> {
        override fun createFromParcel(parcel: Parcel): DomesticPaymentInitiateResponseDto {
            return DomesticPaymentInitiateResponseDto(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else TransactionStatusResponse.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DomesticPaymentInitiateResponseDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DomesticPaymentInitiateResponseDto> = Creator()
    }
}
