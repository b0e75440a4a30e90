/*
 * Orders category items by the declaration order of their categoryCode enum, with the earliest
 * constant first.
 */
package no.mivarex.minbank.features.spending.spendingoverview

import app.categories.CategoryItem

class StatusOrdinalComparator : Comparator<CategoryItem> {
    override fun compare(a: CategoryItem, b: CategoryItem) =
        compareValues(a.categoryCode.ordinal, b.categoryCode.ordinal)
}
