/*
 * Carries one declaration code, made of a description and a numeric id, and flattens it into an
 * Android Parcel and back.
 */
package no.mivarex.minbank.models.dto.brirozo

import android.os.Parcel
import android.os.Parcelable

data class DeclarationCodeDto(
    val codeDescription: String,
    val codeId: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(codeDescription)
        out.writeInt(codeId)
    }

    companion object CREATOR : Parcelable.Creator<DeclarationCodeDto> {
        /**
         * Reads the fields in the order writeToParcel wrote them, and a null description throws
         * instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel): DeclarationCodeDto {
            return DeclarationCodeDto(
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeclarationCodeDto?> {
            return arrayOfNulls(size)
        }
    }
}
