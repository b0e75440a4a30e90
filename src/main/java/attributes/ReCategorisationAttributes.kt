package attributes

import app.spending.categories.CategoryScreenState
import app.spending.categories.SpendingCategoryState
import app.spending.categories.SuggestedCategoriesState

/**
 * What the suggested-categories step shows and the actions it reports.
 */
data class SuggestedCategoriesAttributes(
    val state: SuggestedCategoriesState,
    val suggestedCategoryClicked: (subCategoryCode: String, text: String) -> Unit,
    val moreCategoriesClicked: () -> Unit,
)

/**
 * What the select-category step shows and the actions it reports.
 */
data class SelectCategoryAttributes(
    val state: CategoryScreenState,
    val mainCategoryExpandClicked: (mainCategoryId: String) -> Unit,
    val subCategoryClicked: (subCategoryId: String, categoryId: String) -> Unit,
    val chipSelected: (id: Int) -> Unit,
)

/**
 * What the confirm step shows and the actions it reports.
 */
data class ConfirmAttributes(
    val state: SpendingCategoryState,
    val moveFutureChecked: (Boolean) -> Unit,
    val movePastChecked: (Boolean) -> Unit,
    val doneClicked: () -> Unit,
)
