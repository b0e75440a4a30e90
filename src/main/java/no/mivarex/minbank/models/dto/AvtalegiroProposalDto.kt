/*
 * Defines an Avtalegiro proposal that can travel in a Parcel through a hand-written Creator.
 * createFromParcel reads the fields in exactly the order writeToParcel writes them. The optional
 * debit account comes after an int marker, followed by its own parcel form.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable

data class AvtalegiroProposalDto(
    val note: String?,
    val debitAccountNumber: String,
    val beneficiaryName: String,
    val creditAccountNumber: String,
    val objectId: String,
    val proposalId: Long,
    val cid: String,
    var debitAccountDto: PaymentAccountDto? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvtalegiroProposalDto> = Creator()
    }

    class Creator : Parcelable.Creator<AvtalegiroProposalDto> {
        override fun createFromParcel(parcel: Parcel): AvtalegiroProposalDto {
            return AvtalegiroProposalDto(
                note = parcel.readString(),
                debitAccountNumber = parcel.readString()!!,
                beneficiaryName = parcel.readString()!!,
                creditAccountNumber = parcel.readString()!!,
                objectId = parcel.readString()!!,
                proposalId = parcel.readLong(),
                cid = parcel.readString()!!,
                debitAccountDto = if (parcel.readInt() == 0) {
                    null
                } else {
                    PaymentAccountDto.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<AvtalegiroProposalDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This write order must match the read order in createFromParcel. Adding or moving a field
        // means changing both at the same position.
        out.writeString(note)
        out.writeString(debitAccountNumber)
        out.writeString(beneficiaryName)
        out.writeString(creditAccountNumber)
        out.writeString(objectId)
        out.writeLong(proposalId)
        out.writeString(cid)
        // The let block returns Unit, not null, so the elvis branch runs only when debitAccountDto
        // is null.
        debitAccountDto?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    override fun describeContents() = 0
}
