/*
 * Adds one lazy-list row per entry in a filter selection model, drawing chip groups and
 * multi-select items.
 */
package no.mivarex.minbank.features.filter.view.bottomsheet.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.mitatec.FilterContent
import app.mitatec.SelectionItem

fun addFilterList(
    scope: LazyListScope,
    model: FilterContent.FilterSelection,
) {
    with(scope) {
        // Every entry becomes a row, so an unmatched kind still takes an empty slot.
        items(model.items) { item ->
            when (item) {
                is SelectionItem.ChipGroup2 -> SelectedChipList(item)
                is SelectionItem.MultiSelectItem -> MultiSelectItem(item)
                else -> Unit
            }
        }
    }
}
