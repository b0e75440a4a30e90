/*
 * Carries the device registration payload. kotlinx.serialization encodes it to JSON, and the same
 * fields can also be written to an Android Parcel and rebuilt from it.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegistrationRequest(
    private val device : Device,
    @SerialName("application")
    private val appInfo : ApplicationInfo,
    private val keyAttestationData : List<String>,
    private val playIntegrityToken : String,
    @SerialName("jwks")
    private val sigendJwksPublicKey : String,
    private val keyAttestationId : String,
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel exactly: device, appInfo,
     * attestation list, then three strings. Reordering either side misreads the bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        device.writeToParcel(parcel,flags)
        appInfo.writeToParcel(parcel,flags)
        parcel.writeStringList(keyAttestationData)
        parcel.writeString(playIntegrityToken)
        parcel.writeString(sigendJwksPublicKey)
        parcel.writeString(keyAttestationId)
    }

    /**
     * Returns 0, so the payload declares no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RegistrationRequest> {
        override fun createFromParcel(parcel: Parcel): RegistrationRequest {
            // Any string or list written as null makes !! throw NullPointerException here, so
            // every field must be non-null when written.
            return RegistrationRequest(
                Device.CREATOR.createFromParcel(parcel),
                ApplicationInfo.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RegistrationRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationRequest> = Creator()
    }
}
