/*
 * Forwards a clicked spending habit to the view model's openHabit.
 */
package no.mivarex.minbank.features.spending.spendingoverview

import no.mivarex.minbank.models.dto.SpendingHabitDto

class HabitClickAction(
    private val model: SpendingOverviewViewModel,
) {

    fun onHabitClick(dto: SpendingHabitDto) = model.openHabit(dto = dto)
}
