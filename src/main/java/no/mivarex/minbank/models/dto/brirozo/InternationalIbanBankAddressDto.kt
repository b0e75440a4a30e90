/*
 * Holds a bank address line and a country name, with no country code, and makes it Parcelable by
 * writing both strings and reading them back in that order.
 */
package no.mivarex.minbank.models.dto.brirozo

import android.os.Parcel
import android.os.Parcelable

data class InternationalIbanBankAddressDto(
    val addressLine1: String,
    val countryName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(addressLine1)
        out.writeString(countryName)
    }

    companion object CREATOR : Parcelable.Creator<InternationalIbanBankAddressDto> {
        override fun createFromParcel(parcel: Parcel): InternationalIbanBankAddressDto {
            // Reads addressLine1 then countryName as they were written, and a null string throws.
            return InternationalIbanBankAddressDto(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InternationalIbanBankAddressDto?> {
            return arrayOfNulls(size)
        }
    }
}
