/*
 * Holds seven permission flags for an international payment so they can travel in an Android
 * Parcel as well as in JSON. Each Boolean is written as the int 1 or 0 in declaration order, and
 * createFromParcel reads the ints back by position. The write order and the read order must
 * therefore stay the same.
 */
package no.mivarex.minbank.models.aws

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalPaymentActions(
        val canDelete: Boolean,
        val canEditAmount: Boolean,
        val canEditDebitAccountNumber: Boolean,
        val canEditExecutionDate: Boolean,
        val canReactivate: Boolean,
        val canShowRemainingBalance: Boolean,
        val canStop: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Reordering or adding a write here without the same change in createFromParcel would
        // shift every later flag.
        parcel.writeInt(if (canDelete) 1 else 0)
        parcel.writeInt(if (canEditAmount) 1 else 0)
        parcel.writeInt(if (canEditDebitAccountNumber) 1 else 0)
        parcel.writeInt(if (canEditExecutionDate) 1 else 0)
        parcel.writeInt(if (canReactivate) 1 else 0)
        parcel.writeInt(if (canShowRemainingBalance) 1 else 0)
        parcel.writeInt(if (canStop) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InternationalPaymentActions> {
        override fun createFromParcel(parcel: Parcel): InternationalPaymentActions {
            return InternationalPaymentActions(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<InternationalPaymentActions?> {
            return arrayOfNulls(size)
        }
    }
}
