/*
 * Holds an optional notification sound and an optional localization, with the latter serialized
 * under the "loc-data" key; the same values also travel through a Parcel, where writeToParcel and
 * CREATOR must write and read the fields in the same order.
 */
package no.mivarex.ciam.authenticationlib.identity.core.consent

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Consent notification configuration
 */
@Serializable
data class ConsentNotificationConfig(
    val sound: String? = null,
    @SerialName("loc-data")
    val localization: ConsentNotificationLocalization? = null
) : Parcelable {

    /**
     * Writes sound first, then a marker for localization; the reader consumes them in this order,
     * so moving either step shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sound)
        // A null localization writes only the 0 marker, so nothing further follows it in the
        // parcel.
        if (localization == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeParcelable(localization, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentNotificationConfig> =
            object : Parcelable.Creator<ConsentNotificationConfig> {
                // A marker of 0 yields null and reads nothing more; otherwise localization is read
                // back with its class name.
                override fun createFromParcel(parcel: Parcel): ConsentNotificationConfig = ConsentNotificationConfig(
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readParcelable<ConsentNotificationLocalization>(ConsentNotificationLocalization::class.java.classLoader) }
                )

                override fun newArray(size: Int): Array<ConsentNotificationConfig?> = arrayOfNulls(size)
            }
    }
}
