/*
 * Describes the app installation both as a serializable JSON body and as an Android Parcelable,
 * and writeToParcel and CREATOR must keep the same five-string order.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys for clientAppVersion and authSdkVersion are renamed to applicationVersion and
 * sdkVersion, and only installationId is public.
 */
@Serializable
data class ApplicationInfo(
    private val bundleId: String,
    @SerialName("applicationVersion")
    private val clientAppVersion: String,
    @SerialName("sdkVersion")
    private val authSdkVersion: String,
    val installationId: String,
    private val notificationToken: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplicationInfo> = object : Parcelable.Creator<ApplicationInfo> {
            // Reads the fields in the order writeToParcel wrote them; a null string throws through
            // !!, so every field must be non-null when written.
            override fun createFromParcel(parcel: Parcel): ApplicationInfo = ApplicationInfo(
                bundleId = parcel.readString()!!,
                clientAppVersion = parcel.readString()!!,
                authSdkVersion = parcel.readString()!!,
                installationId = parcel.readString()!!,
                notificationToken = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<ApplicationInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bundleId)
        out.writeString(clientAppVersion)
        out.writeString(authSdkVersion)
        out.writeString(installationId)
        out.writeString(notificationToken)
    }
}
