/*
 * Orders CategoryItem values from largest to smallest radius, in the same order as
 * DescendingValueComparator.
 */
package no.mivarex.minbank.features.spending

import app.categories.CategoryItem

class ReverseValueComparator : Comparator<CategoryItem> {
    override fun compare(left: CategoryItem, right: CategoryItem): Int =
        compareValues(right.radius, left.radius)
}
