/*
 * Carries a payment consent's details between Android components through a Parcel. writeToParcel
 * writes each field in a fixed order, and CREATOR reads them back in that same order. Nested DTOs
 * are written inline through their own writeToParcel and read with their CREATOR, so no class name
 * is stored for them. The MoneyDto fields go through writeParcelable and readParcelable, which
 * need the class loader passed on read. The optional standing order is preceded by a 0/1 presence
 * int.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import no.mivarex.common.data.dto.MoneyDto
import java.time.LocalDate

data class PaymentConsentDetailsDto(
    val paymentId: String,
    val requestedExecutionDate: LocalDate,
    val instructedAmount: MoneyDto,
    val debtorAccount: PaymentAccountDto,
    val creditor: RecipientDto,
    val standingOrder: StandingOrderConsentDetailsDto?,
    val remittanceInformationStructured: RemittanceInformationStructured,
    val remittanceInformationUnstructured: String?,
    val feeAmount: MoneyDto?,
    val isInstantPayment: Boolean,

    ) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentConsentDetailsDto> = object :
            Parcelable.Creator<PaymentConsentDetailsDto> {
            // Each read must match writeToParcel step by step; reordering, adding or removing a
            // field on only one side shifts every later read onto the wrong data.
            override fun createFromParcel(parcel: Parcel) = PaymentConsentDetailsDto(
                parcel.readString()!!,
                parcel.readSerializable() as LocalDate,
                parcel.readParcelable(PaymentConsentDetailsDto::class.java.classLoader)!!,
                PaymentAccountDto.CREATOR.createFromParcel(parcel),
                RecipientDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else StandingOrderConsentDetailsDto.CREATOR.createFromParcel(
                    parcel
                ),
                RemittanceInformationStructured.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readParcelable(PaymentConsentDetailsDto::class.java.classLoader),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<PaymentConsentDetailsDto>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(paymentId)
            writeSerializable(requestedExecutionDate)
            writeParcelable(instructedAmount, flags)
            debtorAccount.writeToParcel(this, flags)
            creditor.writeToParcel(this, flags)
            // A 0 marks no standing order, and a 1 means its fields follow, matching the readInt
            // check in createFromParcel.
            if (standingOrder == null) {
                writeInt(0)
            } else {
                writeInt(1)
                standingOrder.writeToParcel(this, flags)
            }
            remittanceInformationStructured.writeToParcel(this, flags)
            writeString(remittanceInformationUnstructured)
            writeParcelable(feeAmount, flags)
            writeInt(if (isInstantPayment) 1 else 0)
        }
    }
}
