/*
 * Describes a direct debit agreement held with another bank and parcels it by hand. A parcel has
 * no field names, so writeToParcel and createFromParcel must keep the same field order. Every
 * field except note must be present.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.DirectDebitStatus
import kotlinx.parcelize.parcelableCreator

data class DirectDebitOtherBanksAgreementDto(
    val amountTransactionLimit: MoneyDto,
    val bankName: String,
    val bankCode: String,
    val bankNumber: BankNumberDto,
    val beneficiaryName: String,
    val cid: String,
    val creditAccountNumber: String,
    val debitAccountNumber: String,
    val note: String?,
    val status: DirectDebitStatus
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DirectDebitOtherBanksAgreementDto> {
        /**
         * Every value except note is forced non-null with !!, so a null in the parcel throws
         * NullPointerException. An unrecognised status name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): DirectDebitOtherBanksAgreementDto {
            return DirectDebitOtherBanksAgreementDto(
                parcel.readParcelable<MoneyDto>(DirectDebitOtherBanksAgreementDto::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<BankNumberDto>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                DirectDebitStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DirectDebitOtherBanksAgreementDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(amountTransactionLimit, flags)
        out.writeString(bankName)
        out.writeString(bankCode)
        // Written inline with no class name or presence flag, so it is read back through
        // BankNumberDto's creator at the same position.
        bankNumber.writeToParcel(out, flags)
        out.writeString(beneficiaryName)
        out.writeString(cid)
        out.writeString(creditAccountNumber)
        out.writeString(debitAccountNumber)
        out.writeString(note)
        // Sent as the constant's name and restored with valueOf.
        out.writeString(status.name)
    }
}
