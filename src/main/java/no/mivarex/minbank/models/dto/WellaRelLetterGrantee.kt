/*
 * Holds one letter participant's name, optional role and optional photo URI, and parcels them by
 * hand for WellaRelLetterDto's grantee list. The constructor reads what writeToParcel writes, in
 * the same order.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import no.mivarex.minbank.models.aws.ParticipantRole

data class WellaRelLetterGrantee(
    val fullName: String,
    val granteeRole: ParticipantRole?,
    val photoUri: String?,
) : Parcelable {
    /**
     * fullName must be present. The role is read only when the preceding flag is nonzero, and an
     * unknown role name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        fullName = parcel.readString()!!,
        granteeRole = parcel.readInt().takeIf { it != 0 }?.let { ParticipantRole.valueOf(parcel.readString()!!) },
        photoUri = parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(fullName)
            // The role is preceded by a 0/1 presence flag.
            granteeRole
                .let { it?.name }
                .let {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeString(it)
                    }
                }
            // photoUri is written as a plain nullable string with no flag, which matches the
            // direct readString in the constructor.
            writeString(photoUri)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WellaRelLetterGrantee> {
        override fun createFromParcel(parcel: Parcel): WellaRelLetterGrantee {
            return WellaRelLetterGrantee(parcel)
        }

        override fun newArray(size: Int): Array<WellaRelLetterGrantee?> {
            return arrayOfNulls(size)
        }
    }
}
