/*
 * A titled document link, parsed by Moshi and passed between Android components as a Parcel.
 */
package no.mivarex.minbank.models.aws

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IPIDocument(
    val title: String,
    val url: String
) : Parcelable {

    /**
     * Writes title then url, and createFromParcel must read them back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the class exposes the static CREATOR field the platform looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<IPIDocument> {
        override fun createFromParcel(parcel: Parcel): IPIDocument {
            return IPIDocument(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IPIDocument?> {
            return arrayOfNulls(size)
        }
    }
}
