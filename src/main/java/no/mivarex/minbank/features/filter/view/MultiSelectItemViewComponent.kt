/*
 * Holds one row of a multi-select filter list (id, title, optional description and selected flag)
 * and carries it across Parcel boundaries. The field order on the parcel is id, title,
 * description, then selected as an int. This order differs from the chip component's, so the two
 * formats cannot be swapped. equals and hashCode cover all four fields.
 */
package no.mivarex.minbank.features.filter.view

import android.os.Parcel
import android.os.Parcelable

class MultiSelectItemViewComponent(
        val id: String,
        val title: String,
        val description: String?,
        val selected: Boolean
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiSelectItemViewComponent) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        // A null description contributes 0, so a row without a description hashes the same way
        // every time.
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MultiSelectItemViewComponent(id=$id, title=$title, description=$description, selected=$selected)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            writeString(description)
            // Stored as 1 or 0. The reader treats any non-zero int as true.
            writeInt(if(selected) 1 else 0)
        }
    }

    class MultiSelectItemViewComponentCreator : Parcelable.Creator<MultiSelectItemViewComponent> {
        override fun createFromParcel(source: Parcel): MultiSelectItemViewComponent {
            // Arguments are read in the same order writeToParcel wrote them. id and title use !!,
            // so null in those slots throws, while description may stay null.
            return MultiSelectItemViewComponent(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MultiSelectItemViewComponent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so the framework can find the creator by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MultiSelectItemViewComponent> =
                MultiSelectItemViewComponentCreator()
    }
}
