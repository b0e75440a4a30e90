/*
 * Carries one mapped letter agreement and moves it through an Android Parcel by hand. The
 * secondary constructor reads fields in exactly the order writeToParcel writes them, and it hands
 * the nested grantee and equity parts to their own types. CREATOR routes createFromParcel to that
 * constructor. Enums travel as their names, the date travels as a Serializable, and the grantee
 * list travels as a count followed by each entry.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import no.mivarex.minbank.models.aws.LetterPurpose
import no.mivarex.minbank.models.aws.QualificationLoanType
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

data class WellaRelLetterDto(
    val agreementId: String,
    val agreementPurpose: LetterPurpose,
    val validUntil: ZonedDateTime,
    val grantees: List<WellaRelLetterGrantee>,
    val equity: WellaRelLetterEquity,
    val loanTerm: String?,
    val loanType: QualificationLoanType?,
    val interestRateLow: WellaRelInterestRateDto?,
    val interestRateHigh: WellaRelInterestRateDto?,
    val hasMonthlyCost: Boolean,
) : Parcelable {
    /**
     * Reads back what writeToParcel wrote, so reordering either side shifts every later field. The
     * non-null string reads use !!, so a missing value throws, and an unknown enum name makes
     * valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        agreementId = parcel.readString()!!,
        agreementPurpose = LetterPurpose.valueOf(parcel.readString()!!),
        validUntil = parcel.readSerializable() as ZonedDateTime,
        grantees = mutableListOf<WellaRelLetterGrantee>().apply {
            // The leading int is the grantee count: with 2, two grantee records are read in turn,
            // and with 0 the list stays empty.
            repeat(parcel.readInt()) {
                add(WellaRelLetterGrantee.createFromParcel(parcel))
            }
        },
        equity = WellaRelLetterEquity.createFromParcel(parcel),
        loanTerm = parcel.readString(),
        loanType = parcel.readInt().takeIf { it != 0 }?.let { QualificationLoanType.valueOf(parcel.readString()!!) },
        interestRateLow = parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<WellaRelInterestRateDto>().createFromParcel(parcel) },
        interestRateHigh = parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<WellaRelInterestRateDto>().createFromParcel(parcel) },
        hasMonthlyCost = parcel.readInt() != 0,
    )

    /**
     * Writes the fields in the same order the Parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(agreementId)
            writeString(agreementPurpose.name)
            // ZonedDateTime is written as a Serializable and cast back when read.
            writeSerializable(validUntil)
            // The size goes first so the reader knows how many grantee records follow.
            writeInt(grantees.size)
            grantees.forEach { it.writeToParcel(parcel, flags) }
            equity.writeToParcel(parcel, flags)
            // loanTerm is nullable but written directly with no flag, which matches the plain
            // readString on the reading side.
            writeString(loanTerm)
            // Nullable values are preceded by a 0/1 presence flag.
            loanType
                .let { it?.name }
                .let {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeString(it)
                    }
                }
            // Both interest rates use the same flag scheme, and the reader builds a
            // WellaRelInterestRateDto only when the flag is nonzero.
            interestRateLow
                .let {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        it.writeToParcel(parcel, flags)
                    }
                }
            interestRateHigh
                .let {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        it.writeToParcel(parcel, flags)
                    }
                }
            // The boolean travels as 1 or 0, and any nonzero int reads back as true.
            writeInt(if (hasMonthlyCost) 1 else 0)
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WellaRelLetterDto> {
        override fun createFromParcel(parcel: Parcel): WellaRelLetterDto {
            return WellaRelLetterDto(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<WellaRelLetterDto?> {
            return arrayOfNulls(size)
        }
    }
}
