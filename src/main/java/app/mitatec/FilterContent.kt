package app.mitatec

/** What the filter bottom sheet shows: the filter groups, or the accounts to pick from. */
sealed interface FilterContent {
    data class FilterSelection(val selectionItems: List<SelectionItem>) : FilterContent {
        val items: List<SelectionItem> get() = selectionItems
    }

    data class AccountSelection(val selectionItems: List<app.mitatec.AccountSelection>) : FilterContent {
        val accounts: List<app.mitatec.AccountSelection> get() = selectionItems
    }
}
