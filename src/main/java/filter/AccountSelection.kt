package filter

import kotlinx.parcelize.Parcelize

/**
 * The account chosen in a filter (the account filter's account tag): a one-of-many selection in its group,
 * removed from the selection as a multi-select item is.
 */
@Parcelize
data class AccountSelection(
    private val accountId: String,
    private val selectionGroupId: String,
    val isSelected: Boolean,
    private val displayTitle: String,
) : SelectionItem {
    override fun getId(): String = accountId

    override fun getTitle(): String = displayTitle

    override fun removeFrom(filterSelectionState: FilterSelectionState): FilterSelectionState =
        MultiSelection(accountId, selectionGroupId, isSelected, displayTitle).removeFrom(filterSelectionState)
}
