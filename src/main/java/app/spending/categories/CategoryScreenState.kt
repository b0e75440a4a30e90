/*
 * Models the category picker screen as exactly one of three cases: loading, a category list with
 * chips, or an error message.
 */
package app.spending.categories

import app.epoxy.models.ExpandableMainCategory

sealed class CategoryScreenState {
    data class Loading(val loading: Boolean = true) : CategoryScreenState()
    data class SelectCategory(
        val categories: List<ExpandableMainCategory>,
        val chips: List<ChipData>,
        val showBackButton: Boolean
    ) : CategoryScreenState()

    /**
     * Unlike SelectCategory, this case defaults showBackButton to true, so callers may omit it.
     */
    data class Error(
        val errorMessage: String,
        val showBackButton: Boolean = true
    ) : CategoryScreenState()
}
