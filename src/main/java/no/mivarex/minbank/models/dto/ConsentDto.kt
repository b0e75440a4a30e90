/*
 * Holds a consent request and makes it Parcelable by hand. writeToParcel writes the eight
 * properties in declaration order, and CREATOR.createFromParcel reads them back in that same
 * order, so the two must change together.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable

data class ConsentDto(
    val typeAction: String,
    val id: String,
    val deliveryMethod: ConsentDeliveryMethod,
    val redirectUrlCompleted: String?,
    val redirectUrlStopped: String?,
    val approvalId: String?,
    val allowBiometricAuthentication: Boolean,
    val state: ConsentState
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeAction)
        parcel.writeString(id)
        // Enums are written as their constant name, and createFromParcel maps the name back with
        // enumValueOf, which throws on a name it does not know.
        parcel.writeString(deliveryMethod.name)
        parcel.writeString(redirectUrlCompleted)
        parcel.writeString(redirectUrlStopped)
        parcel.writeString(approvalId)
        // The boolean is written as an Int (true is 1, false is 0), and any nonzero value reads
        // back as true.
        parcel.writeInt(if (allowBiometricAuthentication) 1 else 0)
        parcel.writeString(state.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConsentDto> {
        /**
         * The !! reads throw if a non-null field arrives as null.
         */
        override fun createFromParcel(parcel: Parcel): ConsentDto = ConsentDto(
            parcel.readString()!!,
            parcel.readString()!!,
            enumValueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            enumValueOf(parcel.readString()!!)
        )
        override fun newArray(size: Int): Array<ConsentDto?> = arrayOfNulls(size)
    }
}
