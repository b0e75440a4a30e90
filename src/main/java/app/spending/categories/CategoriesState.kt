package app.spending.categories

/**
 * Empty carries no data; only Success holds the category cells.
 */
sealed class CategoriesState {
    object Empty : CategoriesState()
    data class Success(val categories: List<CellData>) : CategoriesState()
    data class Error(val errorMessage: String) : CategoriesState()
}
