/*
 * Wraps a list of ObjectProperty values as a Moshi JSON model that can also travel in an Android
 * Parcel. The parcel layout is the list size as an int, followed by each property in its own
 * written form, and CREATOR reads that layout back in the same order.
 */
package no.mivarex.minbank.models.aws

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class InsuredObject(
        val objectProperties: List<ObjectProperty>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(objectProperties.size)
        objectProperties.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InsuredObject> {
            override fun createFromParcel(parcel: Parcel): InsuredObject {
                val size = parcel.readInt()
                // Presizes the list to the count read first; a negative count would make the
                // ArrayList constructor throw.
                val objectProperties = ArrayList<ObjectProperty>(size)
                repeat(size) {
                    // Each ObjectProperty must consume exactly what its writeToParcel wrote, since
                    // the next element is read from where this one stops.
                    objectProperties.add(parcelableCreator<ObjectProperty>().createFromParcel(parcel))
                }
                return InsuredObject(objectProperties)
            }

            override fun newArray(size: Int): Array<InsuredObject?> = arrayOfNulls(size)
        }
    }
}
