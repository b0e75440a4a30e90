/*
 * Holds a device's identity and platform details as kotlinx.serialization JSON, with deviceId
 * under the key "id" and deviceManufacturer under "manufacturer". The same object can also travel
 * in Android Parcels, so writeToParcel and Creator must agree on field order.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Device(
    @SerialName("id") val deviceId: String,
    val name: String,
    val modelName: String,
    val modelNumber: String,
    val deviceType: String,
    val os: String,
    val osVersion: String,
    @SerialName("manufacturer") val deviceManufacturer: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(deviceId)
        out.writeString(name)
        out.writeString(modelName)
        out.writeString(modelNumber)
        out.writeString(deviceType)
        out.writeString(os)
        out.writeString(osVersion)
        out.writeString(deviceManufacturer)
    }

    class Creator : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            // Reads the eight strings in the exact order writeToParcel wrote them, and any null
            // string makes the !! throw a NullPointerException.
            return Device(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Device> = Creator()
    }

}
