/*
 * Describes one direct debit agreement and makes it Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel form a pair. Fields are written and read in one fixed order, so adding,
 * removing or reordering a field means changing both.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.DirectDebitStatus
import kotlinx.parcelize.parcelableCreator

data class DirectDebitDetailsDto(
    val note: String?,
    val suspendedToDate: String?,
    val suspendedFromDate: String?,
    val debitAccountNumber: String,
    val beneficiaryName: String?,
    val notifyArrival: Boolean,
    val creditAccountNumber: String,
    val objectId: String,
    val status: DirectDebitStatus,
    val cid: String,
    val amountMonthlyLimit: MoneyDto?,
    var debitAccountDto: AccountDto? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DirectDebitDetailsDto> {
        /**
         * Reads values in the order writeToParcel wrote them. A null where a non-null string is
         * expected throws NullPointerException, and an unknown status name makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): DirectDebitDetailsDto {
            return DirectDebitDetailsDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                DirectDebitStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readParcelable(DirectDebitDetailsDto::class.java.classLoader),
                if(parcel.readInt() == 0) null else parcelableCreator<AccountDto>().createFromParcel(parcel)
            )
        }


        override fun newArray(size: Int): Array<DirectDebitDetailsDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(note)
        out.writeString(suspendedToDate)
        out.writeString(suspendedFromDate)
        out.writeString(debitAccountNumber)
        out.writeString(beneficiaryName)
        // Stored as 1 for true and 0 for false. The reader treats any non-zero value as true.
        out.writeInt(if(notifyArrival) 1 else 0)
        out.writeString(creditAccountNumber)
        out.writeString(objectId)
        // Stored by constant name, so renaming a DirectDebitStatus constant breaks reading parcels
        // written before the rename.
        out.writeString(status.name)
        out.writeString(cid)
        // writeParcelable writes the class name ahead of the data, so readParcelable can restore
        // the value, null included.
        out.writeParcelable(amountMonthlyLimit, flags)
        // Presence flag followed by the account written inline
        val dto = debitAccountDto
        // The account data has no class-name header. After reading a 1, the reader must call
        // AccountDto's creator directly, at this exact position.
        if(dto == null) out.writeInt(0) else {
            out.writeInt(1)
            dto.writeToParcel(out, flags)
        }
    }
}
