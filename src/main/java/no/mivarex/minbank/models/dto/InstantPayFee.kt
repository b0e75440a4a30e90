/*
 * Carries an instant payment's fee, amount and debit and credit account numbers, and implements
 * Parcelable by hand so it can travel in an Android Parcel.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import no.mivarex.common.data.dto.MoneyDto

data class InstantPayFee(
    val feeAmount: MoneyDto,
    val paymentAmount: MoneyDto,
    val debitAccountNumber: String,
    val creditAccountNumber: String,
    ) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order sets the read order in createFromParcel, so reordering these writes
        // would swap fields on read.
        out.writeParcelable(feeAmount, flags)
        out.writeParcelable(paymentAmount, flags)
        out.writeString(debitAccountNumber)
        out.writeString(creditAccountNumber)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InstantPayFee> =
            object : Parcelable.Creator<InstantPayFee> {
                // Reads in the same order as the writes; any null read throws at the !!.
                override fun createFromParcel(parcel: Parcel) = InstantPayFee(
                    parcel.readParcelable<MoneyDto>(InstantPayFee::class.java.classLoader)!!,
                    parcel.readParcelable<MoneyDto>(InstantPayFee::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<InstantPayFee?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
