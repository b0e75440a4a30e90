/*
 * Holds one subcategory's id, name, selection state and recategorising flag.
 */
package app.epoxy.models

data class ExpandableSubCategory(
    val subCategoryId: String,
    val name: String,
    var isSelected: Boolean = false,
    val skipRecategorisingSimilarTransactions: Boolean,
)
