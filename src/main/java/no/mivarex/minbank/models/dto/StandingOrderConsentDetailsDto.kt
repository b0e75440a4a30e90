/*
 * Carries a standing-order consent's optional frequency and date range between Android components
 * as a Parcelable, writing and reading the fields in one fixed order that CREATOR must mirror.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import no.mivarex.minbank.models.aws.AgreementFrequency
import java.time.LocalDate
import strings.StringLookup

data class StandingOrderConsentDetailsDto(
    val frequency: AgreementFrequency?,
    val startDate: LocalDate?,
    val endDate: LocalDate?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 or 1 flag marks whether a frequency name follows, so a null frequency writes
        // only the flag and reads back as null.
        if (this.frequency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.frequency.name)
        }
        parcel.writeSerializable(this.startDate)
        parcel.writeSerializable(this.endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return StringLookup.lookup(1807) + frequency + ", startDate=" + startDate + ", endDate=" + endDate + ")"
    }

    companion object CREATOR : Parcelable.Creator<StandingOrderConsentDetailsDto> {
        override fun createFromParcel(parcel: Parcel): StandingOrderConsentDetailsDto {
            // Arguments are evaluated in order, so the flag and the name are read before the two
            // dates, matching the order in writeToParcel.
            return StandingOrderConsentDetailsDto(
                if (parcel.readInt() == 0) null else AgreementFrequency.valueOf(parcel.readString()!!),
                parcel.readSerializable() as LocalDate?,
                parcel.readSerializable() as LocalDate?
            )
        }

        override fun newArray(size: Int): Array<StandingOrderConsentDetailsDto?> {
            return arrayOfNulls(size)
        }
    }
}
