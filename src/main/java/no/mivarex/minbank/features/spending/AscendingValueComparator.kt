/*
 * Orders CategoryItem values from smallest to largest radius, with equal radii counted as ties.
 */
package no.mivarex.minbank.features.spending

import app.categories.CategoryItem

class AscendingValueComparator : Comparator<CategoryItem> {
    override fun compare(left: CategoryItem, right: CategoryItem): Int =
        compareValues(left.radius, right.radius)
}
