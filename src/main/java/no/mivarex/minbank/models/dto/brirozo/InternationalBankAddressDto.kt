/*
 * Holds a bank's address line, country name and country code, and makes it Parcelable by writing
 * the three strings and reading them back in the same order.
 */
package no.mivarex.minbank.models.dto.brirozo

import android.os.Parcel
import android.os.Parcelable

data class InternationalBankAddressDto(
    val addressLine1: String,
    val countryName: String,
    val countryCode: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(addressLine1)
        out.writeString(countryName)
        out.writeString(countryCode)
    }

    companion object CREATOR : Parcelable.Creator<InternationalBankAddressDto> {
        /**
         * Reads addressLine1, countryName and countryCode in write order. Swapping two reads would
         * silently mix up the strings, since all three are Strings, and a null throws.
         */
        override fun createFromParcel(parcel: Parcel): InternationalBankAddressDto {
            return InternationalBankAddressDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InternationalBankAddressDto?> {
            return arrayOfNulls(size)
        }
    }
}
