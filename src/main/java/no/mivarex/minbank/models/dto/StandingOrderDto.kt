/*
 * Makes a standing order Parcelable by hand: the secondary constructor reads the fields in exactly
 * the order writeToParcel writes them, and CREATOR passes the parcel to that constructor. Nullable
 * nested accounts and the skip-month list are each preceded by an int flag, 0 for absent and 1 for
 * present. Enums are written as their names and dates as serialized values. Reordering either side
 * without the other shifts every later read.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.AgreementFrequency
import no.mivarex.minbank.models.aws.SkipMonthEnum
import no.mivarex.minbank.models.aws.StandingOrderActions
import no.mivarex.minbank.models.aws.StandingOrderType
import java.time.LocalDate
import kotlinx.parcelize.parcelableCreator

data class StandingOrderDto(
    val actions: StandingOrderActions,
    val agreementId: String,
    val amount: MoneyDto,
    val beneficiaryName: String?,
    val cid: String?,
    val creditAccountNumber: String,
    val internalCreditAccount: AccountDto? = null,
    val debitAccountNumber: String,
    val internalDebitAccount: AccountDto? = null,
    val frequency: AgreementFrequency,
    val lastPaymentDate: LocalDate?,
    val message: String?,
    val nextPaymentDate: LocalDate?,
    val skipMonths: List<SkipMonthEnum>?,
    val standingOrderType: StandingOrderType,
    val validFromDate: LocalDate,
    val validToDate: LocalDate?
) : Parcelable {

    /**
     * Positional arguments are evaluated top to bottom, so each read here lines up with one write
     * in writeToParcel, and the !! reads throw if a required string was written as null.
     */
    constructor(parcel: Parcel) : this(
        StandingOrderActions.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readParcelable(StandingOrderDto::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        if(parcel.readInt() == 0) null else parcelableCreator<AccountDto>().createFromParcel(parcel),
        parcel.readString()!!,
        if(parcel.readInt() == 0) null else parcelableCreator<AccountDto>().createFromParcel(parcel),
        AgreementFrequency.valueOf(parcel.readString()!!),
        parcel.readSerializable() as LocalDate?,
        parcel.readString(),
        parcel.readSerializable() as LocalDate?,
        if(parcel.readInt() == 0) null else ArrayList<SkipMonthEnum>().also {
            // After a flag of 1, a count comes before the names. For example, two skip months
            // write 1, 2 and then two enum names, while an empty list writes 1, 0.
            val size = parcel.readInt()
            for(i in 0 until size){
                it.add(SkipMonthEnum.valueOf(parcel.readString()!!))
            }
        },
        StandingOrderType.valueOf(parcel.readString()!!),
        parcel.readSerializable() as LocalDate,
        parcel.readSerializable() as LocalDate?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // actions is written inline without a presence flag, which matches the constructor's
        // direct StandingOrderActions.CREATOR read.
        actions.writeToParcel(parcel, flags)
        parcel.writeString(agreementId)
        parcel.writeParcelable(amount, flags)
        parcel.writeString(beneficiaryName)
        parcel.writeString(cid)
        parcel.writeString(creditAccountNumber)
        // The account is written inline after its flag rather than through writeParcelable, so the
        // reader uses parcelableCreator on the same stream.
        if(internalCreditAccount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            internalCreditAccount.writeToParcel(parcel, flags)
        }
        parcel.writeString(debitAccountNumber)
        if(internalDebitAccount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            internalDebitAccount.writeToParcel(parcel, flags)
        }
        parcel.writeString(frequency.name)
        parcel.writeSerializable(lastPaymentDate)
        parcel.writeString(message)
        parcel.writeSerializable(nextPaymentDate)
        if(skipMonths == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(skipMonths.size)
            skipMonths.forEach {
                parcel.writeString(it.name)
            }
        }
        parcel.writeString(standingOrderType.name)
        // validFromDate is non-null and is cast on read without a null check, while validToDate
        // may be null.
        parcel.writeSerializable(validFromDate)
        parcel.writeSerializable(validToDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StandingOrderDto> {
        override fun createFromParcel(parcel: Parcel): StandingOrderDto {
            return StandingOrderDto(parcel)
        }

        override fun newArray(size: Int): Array<StandingOrderDto?> {
            return arrayOfNulls(size)
        }
    }
}
