/*
 * Holds the amount, dates, execution type, fee and recurrence settings of a payment date
 * selection, and carries them across Parcel boundaries. fromPaymentState builds an instance from a
 * PaymentFlowUIState. writeToParcel and CREATOR serialise it field by field in one shared order.
 * The nullable fee, recurrence and recurrenceEnabled fields are prefixed with a 0/1 presence int,
 * and enums travel as their constant names.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.AgreementFrequency
import no.mivarex.minbank.models.aws.PaymentExecutionType
import java.time.LocalDate

data class PaymentDateData(
    val amount: MoneyDto? = null,
    val date: LocalDate? = null,
    val stopDate: LocalDate? = null,
    val isPendingPayment: Boolean = false,
    val isPaymentFromInternalAccount: Boolean = false,
    val executionType: PaymentExecutionType = PaymentExecutionType.NORMAL,
    val instantPaymentFee: InstantPayFee? = null,
    val pendingPaymentCreditAccount: String? = null,
    val shouldUpdateInstantPayFee: Boolean = false,
    val rawCreditAccountNumber: String? = null,
    val rawDebitAccountNumber: String? = null,
    val isRecurrenceNotAllowedForPayment: Boolean = false,
    val isRecurrenceNotAllowedForTransfer: Boolean = false,
    val recurrence: AgreementFrequency? = null,
    val recurrenceEnabled: Boolean? = false,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentDateData> = object : Parcelable.Creator<PaymentDateData> {
            // Each read mirrors the write at the same position in writeToParcel. The dates come
            // back as null when null was serialised, and valueOf throws if a stored name is not a
            // constant of its enum.
            override fun createFromParcel(parcel: Parcel) = PaymentDateData(
                parcel.readParcelable(PaymentDateData::class.java.classLoader),
                parcel.readSerializable() as LocalDate?,
                parcel.readSerializable() as LocalDate?,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                PaymentExecutionType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else InstantPayFee.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else AgreementFrequency.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<PaymentDateData>(size)
        }

        /**
         * The arguments are positional, so their order must match the constructor's parameters.
         * isPendingPayment is true whenever pending payment details exist, and a missing
         * from-account counts as not internal.
         */
        fun fromPaymentState(paymentState: PaymentFlowUIState) = PaymentDateData(
            paymentState.data.amount,
            paymentState.data.date,
            paymentState.data.stopDate,
            paymentState.metadata.pendingPaymentDetails != null,
            paymentState.data.fromAccount?.isInternal ?: false,
            paymentState.data.executionType,
            paymentState.metadata.instantPaymentFee,
            paymentState.metadata.pendingPaymentDetails?.creditAccountNumber,
            paymentState.hasFeeChanged(),
            paymentState.resolveRecipientAccount(),
            paymentState.getFromAccountNumber(),
            paymentState.isEditAllowed(),
            paymentState.isDeletable(),
            paymentState.data.recurrence,
            paymentState.data.recurrenceEnabled
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(amount, flags)
            writeSerializable(date)
            writeSerializable(stopDate)
            writeInt(if (isPendingPayment) 1 else 0)
            writeInt(if (isPaymentFromInternalAccount) 1 else 0)
            // The enum is stored as its constant name, so reading it back requires a constant with
            // that exact name to exist.
            writeString(executionType.name)
            // Inside with(instantPaymentFee), writeToParcel binds to the fee itself, so its fields
            // are written inline after the 1 flag and read back by InstantPayFee.CREATOR.
            if (instantPaymentFee == null) writeInt(0) else with(instantPaymentFee) {
                writeInt(1)
                writeToParcel(parcel, flags)
            }
            writeString(pendingPaymentCreditAccount)
            writeInt(if (shouldUpdateInstantPayFee) 1 else 0)
            writeString(rawCreditAccountNumber)
            writeString(rawDebitAccountNumber)
            writeInt(if (isRecurrenceNotAllowedForPayment) 1 else 0)
            writeInt(if (isRecurrenceNotAllowedForTransfer) 1 else 0)
            if (recurrence == null) writeInt(0) else with(recurrence) {
                writeInt(1)
                writeString(recurrence.name)
            }
            // recurrenceEnabled has three states stored in up to two ints: null is written as 0,
            // false as 1 then 0, and true as 1 then 1.
            if (recurrenceEnabled == null) writeInt(0) else with(recurrenceEnabled) {
                writeInt(1)
                writeInt(if (recurrenceEnabled) 1 else 0)
            }
        }
    }
}
