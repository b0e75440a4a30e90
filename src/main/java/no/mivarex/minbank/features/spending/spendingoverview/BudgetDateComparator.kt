/*
 * Orders budgets by ascending systemSortingOrder, so the smallest value sorts first.
 */
package no.mivarex.minbank.features.spending.spendingoverview

import no.mivarex.minbank.models.dto.BudgetDto

class BudgetDateComparator : Comparator<BudgetDto> {
    override fun compare(a: BudgetDto, b: BudgetDto) =
        compareValues(a.systemSortingOrder, b.systemSortingOrder)
}
