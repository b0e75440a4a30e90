package filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents various filter options using a sealed class.
 */
sealed class FilterOption : Parcelable {

    /**
     * Multi-select option for the group identified by [groupId].
     */
    @Parcelize
    data class MultiSelect(val groupId: String) : FilterOption()

    /**
     * Clear all selections.
     */
    @Parcelize
    object ClearFilters : FilterOption()

    /**
     * Apply all selected filters.
     */
    @Parcelize
    object ApplyFilters : FilterOption()


    companion object {
        /** The sheet opened to edit the current selection (the account filter opens it so): its main page, the groups. */
        val Edit: FilterOption get() = ClearFilters
    }
}
