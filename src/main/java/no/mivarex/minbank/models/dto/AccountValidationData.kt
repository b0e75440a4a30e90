/*
 * Carries the choices to check before a payment goes ahead (amount, both accounts, recipient,
 * recurrence, date) and lets them pass between Android components through a hand-written
 * Parcelable. writeToParcel and Creator.createFromParcel walk the fields in the same order, so any
 * field added, removed or reordered must change both together. Each nullable field without its own
 * null handling gets a 0/1 presence int before its value. fromPaymentData copies a payment-flow
 * state and always turns external account selection off.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.AgreementFrequency

data class AccountValidationData(
    val amount: MoneyDto? = null,
    val fromAccount: PaymentAccountDto? = null,
    val toAccount: PaymentAccountDto? = null,
    val recipient: RecipientDto? = null,
    val recurrence: AgreementFrequency? = null,
    val recurrenceEnabled: Boolean? = false,
    val date: LocalDate? = null,
    val isExternalAccountsSelectable: Boolean = true,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AccountValidationData> = Creator()

        fun fromPaymentData(paymentData: PaymentFlowUIState.DataState) : AccountValidationData =
            AccountValidationData(
                amount = paymentData.amount,
                fromAccount = paymentData.fromAccount,
                toAccount = paymentData.toAccount,
                recipient = paymentData.recipient,
                recurrence = paymentData.recurrence,
                recurrenceEnabled = paymentData.recurrenceEnabled,
                date = paymentData.date,
                isExternalAccountsSelectable = false,
            )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format that Creator reads back, with no field names or version.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable stores null or the class name itself, so amount needs no presence
        // marker.
        dest.writeParcelable(amount, flags)
        if (fromAccount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fromAccount.writeToParcel(dest, flags)
        }
        if (toAccount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            toAccount.writeToParcel(dest, flags)
        }
        if (recipient == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            recipient.writeToParcel(dest, flags)
        }
        if (recurrence == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Stored by constant name and read back with valueOf, so a renamed constant makes
            // reading throw.
            dest.writeString(recurrence.name)
        }
        // recurrenceEnabled is nullable despite its false default, so it takes two ints: true
        // writes 1,1; false writes 1,0; null writes only 0.
        if (recurrenceEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (recurrenceEnabled) 1 else 0)
        }
        // writeSerializable handles a null date itself, and reading casts it back to LocalDate?.
        dest.writeSerializable(date)
        dest.writeInt(if (isExternalAccountsSelectable) 1 else 0)
    }

    class Creator : Parcelable.Creator<AccountValidationData> {
        override fun createFromParcel(parcel: Parcel) : AccountValidationData =
            AccountValidationData(
                amount = parcel.readParcelable(AccountValidationData::class.java.classLoader),
                fromAccount = if (parcel.readInt() == 0) null else PaymentAccountDto.CREATOR.createFromParcel(parcel),
                toAccount = if (parcel.readInt() == 0) null else PaymentAccountDto.CREATOR.createFromParcel(parcel),
                recipient = if (parcel.readInt() == 0) null else RecipientDto.CREATOR.createFromParcel(parcel),
                recurrence = if (parcel.readInt() == 0) null else AgreementFrequency.valueOf(parcel.readString()!!),
                recurrenceEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                date = parcel.readSerializable() as LocalDate?,
                isExternalAccountsSelectable = parcel.readInt() != 0,
            )

        override fun newArray(size: Int) : Array<AccountValidationData?> {
            return arrayOfNulls(size)
        }
    }
}
