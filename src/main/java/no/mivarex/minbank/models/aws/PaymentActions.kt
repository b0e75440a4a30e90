/*
 * Holds the actions permitted on a payment as eleven flags, with JSON support generated through
 * Moshi and Android Parcelable support written by hand. writeToParcel stores each flag as an int,
 * and CREATOR reads them back in the same declaration order, so the two lists must change
 * together.
 */
package no.mivarex.minbank.models.aws

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentActions(
    val canDelete: Boolean,
    val canStop: Boolean,
    val canReactivate: Boolean,
    val canEditAmount: Boolean,
    val canEditRequestedExecutionDate: Boolean,
    val canEditDebitAccountNumber: Boolean,
    val canEditCreditAccountNumber: Boolean,
    val canEditCID: Boolean,
    val canEditMessage: Boolean,
    val canEditOnBehalfOf: Boolean,
    val canEditReceiptInfo: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentActions> = object : Parcelable.Creator<PaymentActions> {
            // Any nonzero int reads as true; each read consumes the next value, so this order must
            // equal the write order.
            override fun createFromParcel(parcel: Parcel): PaymentActions =
                PaymentActions(
                    canDelete = parcel.readInt() != 0,
                    canStop = parcel.readInt() != 0,
                    canReactivate = parcel.readInt() != 0,
                    canEditAmount = parcel.readInt() != 0,
                    canEditRequestedExecutionDate = parcel.readInt() != 0,
                    canEditDebitAccountNumber = parcel.readInt() != 0,
                    canEditCreditAccountNumber = parcel.readInt() != 0,
                    canEditCID = parcel.readInt() != 0,
                    canEditMessage = parcel.readInt() != 0,
                    canEditOnBehalfOf = parcel.readInt() != 0,
                    canEditReceiptInfo = parcel.readInt() != 0,
                )

            override fun newArray(size: Int): Array<PaymentActions?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Writes 1 for true and 0 for false, one int per flag.
        dest.writeInt(if (canDelete) 1 else 0)
        dest.writeInt(if (canStop) 1 else 0)
        dest.writeInt(if (canReactivate) 1 else 0)
        dest.writeInt(if (canEditAmount) 1 else 0)
        dest.writeInt(if (canEditRequestedExecutionDate) 1 else 0)
        dest.writeInt(if (canEditDebitAccountNumber) 1 else 0)
        dest.writeInt(if (canEditCreditAccountNumber) 1 else 0)
        dest.writeInt(if (canEditCID) 1 else 0)
        dest.writeInt(if (canEditMessage) 1 else 0)
        dest.writeInt(if (canEditOnBehalfOf) 1 else 0)
        dest.writeInt(if (canEditReceiptInfo) 1 else 0)
    }
}
