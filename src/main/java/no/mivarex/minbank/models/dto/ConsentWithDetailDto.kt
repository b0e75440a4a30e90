/*
 * Pairs a consent with its details and parcels both: the consent's fields are written inline by
 * ConsentDto's own writeToParcel, then the details as a nested Parcelable.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable

data class ConsentWithDetailDto(val consentDto: ConsentDto, val consentDetailsDto: ConsentDetailDto) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        consentDto.writeToParcel(parcel, flags)
        parcel.writeParcelable(consentDetailsDto,flags)
    }

    override fun describeContents(): Int =  0

    companion object CREATOR : Parcelable.Creator<ConsentWithDetailDto> {
        override fun createFromParcel(parcel: Parcel): ConsentWithDetailDto {
            return ConsentWithDetailDto(
                ConsentDto.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<ConsentDetailDto>(ConsentWithDetailDto::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ConsentWithDetailDto?> {
            return arrayOfNulls(size)
        }
    }
}
