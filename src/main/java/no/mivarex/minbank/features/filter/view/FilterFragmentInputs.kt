/*
 * Bundles the filter view components and a FilterState into the single Parcelable passed to the
 * bottom sheet. Its parcel form is just the two children's parcel forms back to back. Each child
 * writes itself with its own writeToParcel and is read back by its own CREATOR in the same order,
 * with no length or marker between them.
 */
package no.mivarex.minbank.features.filter.view

import android.os.Parcel
import android.os.Parcelable
import filter.FilterState

class FilterFragmentInputs(
    val viewComponents: FilterViewComponents,
    val state: FilterState
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterFragmentInputs) return false

        if (viewComponents != other.viewComponents) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = viewComponents.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterFragmentInputs(viewComponents=$viewComponents, state=$state)"
    }

    class FilterFragmentInputsCreator : Parcelable.Creator<FilterFragmentInputs> {
        override fun createFromParcel(source: Parcel): FilterFragmentInputs {
            // The read order must mirror writeToParcel. Swapping these two would make each CREATOR
            // parse the other's bytes.
            return FilterFragmentInputs(
                    FilterViewComponents.CREATOR.createFromParcel(source),
                    FilterState.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<FilterFragmentInputs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing separates the two sections, so reading works only if each child consumes exactly
        // the bytes it wrote.
        viewComponents.writeToParcel(dest, flags)
        state.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterFragmentInputs> = FilterFragmentInputsCreator()
    }
}
