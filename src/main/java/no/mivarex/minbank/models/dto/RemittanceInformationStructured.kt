/*
 * Holds a structured remittance KID and parcels it as a single string that createFromParcel reads
 * back.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable

data class RemittanceInformationStructured(
  val kid: String
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(kid)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<RemittanceInformationStructured> {
      // A null string read back fails the !! with a NullPointerException, so only parcels written
      // by writeToParcel fit here.
      override fun createFromParcel(parcel: Parcel): RemittanceInformationStructured {
        return RemittanceInformationStructured(
          kid = parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<RemittanceInformationStructured?> {
        return arrayOfNulls(size)
      }

    }
  }
}
