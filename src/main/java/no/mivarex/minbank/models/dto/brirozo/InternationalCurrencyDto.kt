/*
 * Holds a currency code, name and country code, and makes it Parcelable by writing the three
 * strings and reading them back in that same order.
 */
package no.mivarex.minbank.models.dto.brirozo

import android.os.Parcel
import android.os.Parcelable

data class InternationalCurrencyDto(
    val currencyCode: String,
    val currencyName: String,
    val countryCode: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currencyCode)
        out.writeString(currencyName)
        out.writeString(countryCode)
    }

    companion object CREATOR : Parcelable.Creator<InternationalCurrencyDto> {
        /**
         * Reads in write order. All three fields are Strings, so a misordered read compiles but
         * swaps values, and a null throws.
         */
        override fun createFromParcel(parcel: Parcel): InternationalCurrencyDto {
            return InternationalCurrencyDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InternationalCurrencyDto?> {
            return arrayOfNulls(size)
        }
    }
}
