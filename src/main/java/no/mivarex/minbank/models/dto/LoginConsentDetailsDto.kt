/*
 * Consent details for a login provider that Android can send between components as a Parcelable.
 * writeToParcel and Creator must agree on field order.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable

data class LoginConsentDetailsDto(val providerName: String, val website: String): ConsentDetailDto {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the same order createFromParcel reads them. Swapping either side would
     * mix up name and website.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(providerName)
        out.writeString(website)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LoginConsentDetailsDto> = Creator()
    }

    class Creator : Parcelable.Creator<LoginConsentDetailsDto> {
        /**
         * The !! makes a missing string throw instead of producing a null name or website.
         */
        override fun createFromParcel(parcel: Parcel): LoginConsentDetailsDto =
                LoginConsentDetailsDto(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<LoginConsentDetailsDto?> = arrayOfNulls(size)
    }
}
