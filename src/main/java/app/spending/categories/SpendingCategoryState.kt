/*
 * Either nothing is pending, or a confirmation step is open for moving spending into a
 * sub-category of a main category.
 */
package app.spending.categories

import no.mivarex.minbank.models.aws.MainCategoryCode
import no.mivarex.minbank.models.aws.SpendingSubCategoryCode

sealed class SpendingCategoryState {
    object Idle : SpendingCategoryState()
    /**
     * moveFrom may be null while moveTo is required, and the loading flag and both future/past
     * move options start false.
     */
    data class Confirm(
        val subCategoryId: SpendingSubCategoryCode,
        val mainCategoryId: MainCategoryCode,
        val moveAllTitle: String,
        val moveTo: CellData,
        val moveFrom: CellData?,
        val isLoading: Boolean = false,
        val moveFuture: Boolean = false,
        val movePast: Boolean = false,
    ) : SpendingCategoryState()
}
