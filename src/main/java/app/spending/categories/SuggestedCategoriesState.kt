package app.spending.categories

/**
 * The suggested-categories step of re-categorisation: loading, the suggestions, or an error text.
 */
sealed class SuggestedCategoriesState {
    object Loading : SuggestedCategoriesState()
    data class Success(val categories: List<SuggestedCategory>) : SuggestedCategoriesState()
    data class Error(val errorMessage: String) : SuggestedCategoriesState()
}
