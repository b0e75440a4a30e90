package app.spending.categories

sealed class CategoryScreenState {
    data class Loading(val loading: Boolean = true) : CategoryScreenState()
    data class SelectCategory(
        val categories: List<CellData>,
        val chips: List<CellData>,
        val showBackButton: Boolean
    ) : CategoryScreenState()

    /**
     * Unlike SelectCategory, Error shows the back button unless told otherwise.
     */
    data class Error(
        val errorMessage: String,
        val showBackButton: Boolean = true
    ) : CategoryScreenState()
}
