/*
 * Holds one filter chip's id, title, checked state and optional action hint, and carries it across
 * Parcel boundaries. writeToParcel and the creator must agree on field order: id, title, the
 * checked flag as an int, then the hint. equals and hashCode both cover all four fields, so two
 * chips with the same values compare as equal.
 */
package no.mivarex.minbank.features.filter.view

import android.os.Parcel
import android.os.Parcelable

class FilterChipViewComponent(
        val id: String,
        val title: String,
        val isChecked: Boolean = false,
        val actionHint: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterChipViewComponent) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (isChecked != other.isChecked) return false
        if (actionHint != other.actionHint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        // The flag adds 1 or 0, so two chips that differ only in isChecked get different hashes.
        result = 31 * result + (if (isChecked) 1 else 0)
        result = 31 * result + (actionHint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterChipViewComponent(id=$id, title=$title, isChecked=$isChecked, actionHint=$actionHint)"
    }

    class FilterChipViewComponentCreator : Parcelable.Creator<FilterChipViewComponent> {
        override fun createFromParcel(source: Parcel): FilterChipViewComponent {
            // id and title are read with !!, so a parcel that holds null in either slot throws
            // NullPointerException, while actionHint may come back null.
            return FilterChipViewComponent(
                    id = source.readString()!!,
                    title = source.readString()!!,
                    isChecked = source.readInt() != 0,
                    actionHint = source.readString()
            )
        }

        override fun newArray(size: Int): Array<FilterChipViewComponent?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            // Written as an int because the reader uses readInt() != 0, so any non-zero value
            // restores true.
            writeInt(if (isChecked) 1 else 0)
            writeString(actionHint)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterChipViewComponent> = FilterChipViewComponentCreator()
    }
}
