/*
 * Carries BSU savings figures as money values and makes them Parcelable by hand, so they can be
 * passed through an Android Parcel. writeToParcel and CREATOR.createFromParcel must agree on field
 * order, because a Parcel stores no field names and a mismatch shifts every later value.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable

import no.mivarex.common.data.dto.MoneyDto

data class BsuDto(
    val maximumSavingAllowedPerYear: MoneyDto?,

    val frozenInterestAmount: MoneyDto,
    val frozenSavedAmount: MoneyDto,

    val savedAmountThisYear: MoneyDto,
    val totalMaximumSavingsAllowed: MoneyDto
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only this field may be null; writeParcelable records the null so the reader gets null
        // back at the same position.
        out.writeParcelable(maximumSavingAllowedPerYear, flags)
        out.writeParcelable(frozenInterestAmount, flags)
        out.writeParcelable(frozenSavedAmount, flags)
        out.writeParcelable(savedAmountThisYear, flags)
        out.writeParcelable(totalMaximumSavingsAllowed, flags)
    }

    companion object CREATOR : Parcelable.Creator<BsuDto> {
        /**
         * Reads the five values in the order writeToParcel wrote them; the !! calls throw
         * NullPointerException if a non-null field was written as null.
         */
        override fun createFromParcel(parcel: Parcel): BsuDto {
            return BsuDto(
                parcel.readParcelable(BsuDto::class.java.classLoader),
                parcel.readParcelable(BsuDto::class.java.classLoader)!!,
                parcel.readParcelable(BsuDto::class.java.classLoader)!!,
                parcel.readParcelable(BsuDto::class.java.classLoader)!!,
                parcel.readParcelable(BsuDto::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<BsuDto?> {
            return arrayOfNulls(size)
        }
    }
}
