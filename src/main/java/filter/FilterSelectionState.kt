package filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents the current selections the user has made across all groups/options.
 */
@Parcelize
data class FilterSelectionState(
    val selectedFilters: List<GroupState> = listOf()
) : Parcelable {
    /**
     * Helps find a group by its identifier.
     */
    fun findByGroupId(id: String): GroupState? =
        selectedFilters.firstOrNull { it.groupId == id }

}
