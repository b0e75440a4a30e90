/*
 * Enumerates importance levels 0 to 4 and makes them Parcelable by writing the constant's name
 * rather than its number.
 */
package no.mivarex.minbank.business.fcm.models

import android.os.Parcel
import android.os.Parcelable

enum class ImportanceEnum(val value: Int): Parcelable {
    NONE(0),
    MIN(1),
    LOW(2),
    DEFAULT(3),
    HIGH(4);

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ImportanceEnum> {
        override fun createFromParcel(parcel: Parcel): ImportanceEnum = with(parcel) {
            // Restoring by name means a renamed constant breaks older parcels; a null string
            // throws at !! and an unknown name makes valueOf throw.
            valueOf(readString()!!)
        }

        override fun newArray(size: Int): Array<ImportanceEnum?> = arrayOfNulls(size)
    }
}
