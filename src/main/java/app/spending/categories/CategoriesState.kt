package app.spending.categories

import no.mivarex.minbank.models.dto.SpendingCategorisationHierarchyDto

/**
 * Empty carries no data; only Success holds the category cells.
 */
sealed class CategoriesState {
    object Empty : CategoriesState()
    data class Success(val categories: List<SpendingCategorisationHierarchyDto>) : CategoriesState()
    data class Error(val errorMessage: String) : CategoriesState() {
        /** The error text, under the name the re-categorisation view model reads. */
        val message: String get() = errorMessage
    }
}
