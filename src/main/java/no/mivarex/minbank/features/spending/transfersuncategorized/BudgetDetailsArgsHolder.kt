package no.mivarex.minbank.features.spending.transfersuncategorized

import androidx.lifecycle.SavedStateHandle

/**
 * The suggested-categories sheet's arguments as its view model reads them: the sub-category code and the
 * transactions to move, from [SuggestedCategoriesBottomSheetArgs] in the view model's saved state.
 */
class BudgetDetailsArgsHolder private constructor(private val args: SuggestedCategoriesBottomSheetArgs) {

    fun subCategoryCode(): String = args.subCategoryCode

    fun transactions(): Array<SpendingTransactionMoveData> = args.sourceTransactions

    companion object {
        fun from(savedStateHandle: SavedStateHandle): BudgetDetailsArgsHolder =
            BudgetDetailsArgsHolder(SuggestedCategoriesBottomSheetArgs.fromSavedStateHandle(savedStateHandle))
    }
}
