/*
 * Carries one external account provider between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order. The parcel constructor, reached through CREATOR, reads them
 * back in that same order. Each of the two nullable fields is preceded by an int flag, and both
 * enums are written as their names.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import no.mivarex.common.countryflags.DnbCountry
import no.mivarex.minbank.models.ExternalProviderStatus

data class AccountsExternalProvidersDto(
    val providerId: String,
    val providerName: String,
    val logoAccessKey: String,
    val country: DnbCountry?,
    val loginTokenExpiry: Long?,
    val resIcon: Int,
    val status: ExternalProviderStatus
) :Parcelable {
    /**
     * The reads must match writeToParcel field for field, because a changed order or a dropped
     * flag shifts every later read. A name that is not a constant of the enum makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else DnbCountry.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt(),
        ExternalProviderStatus.valueOf(parcel.readString()!!)
    )

    override fun describeContents(): Int = 0

    /** When the provider's login (the consent to read its accounts) runs out, in epoch milliseconds. */
    val consentExpiry: Long? get() = loginTokenExpiry

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(providerId)
            writeString(providerName)
            writeString(logoAccessKey)
            // A flag of 0 marks a null country and a flag of 1 marks a country name that follows,
            // so the constructor reads the flag before it decides whether to read a string.
            if(country == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeString(country.name)
            }

            if(loginTokenExpiry == null) {
                writeInt(0)
            }else{
                writeInt(1)
                writeLong(loginTokenExpiry)
            }
            writeInt(resIcon)
            writeString(status.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<AccountsExternalProvidersDto> {
        override fun createFromParcel(parcel: Parcel): AccountsExternalProvidersDto {
            return AccountsExternalProvidersDto(parcel)
        }

        override fun newArray(size: Int): Array<AccountsExternalProvidersDto?> {
            return arrayOfNulls(size)
        }
    }
}
