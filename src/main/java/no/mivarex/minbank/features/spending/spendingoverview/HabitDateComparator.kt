/*
 * Swaps the arguments to compareValues on mainCategoryAmount.value, so amounts 50 and 200 sort as
 * 200, then 50.
 */
package no.mivarex.minbank.features.spending.spendingoverview

import no.mivarex.minbank.models.dto.SpendingHabitDto

class HabitDateComparator : Comparator<SpendingHabitDto> {
    // Largest amount first
    override fun compare(a: SpendingHabitDto, b: SpendingHabitDto) =
        compareValues(a = b.mainCategoryAmount.value, b = a.mainCategoryAmount.value)
}
