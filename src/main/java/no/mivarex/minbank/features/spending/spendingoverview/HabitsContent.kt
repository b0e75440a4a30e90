/*
 * Composable that renders HabitsItem for the given state and routes habit clicks through a new
 * HabitClickAction to openHabit.
 */
package no.mivarex.minbank.features.spending.spendingoverview

import androidx.compose.runtime.Composable
import no.mivarex.minbank.features.spending.spendingoverview.compose.HabitsItem
import no.mivarex.minbank.features.spending.spendingoverview.compose.SpendingHabitsState

@Composable
fun HabitsContent(
    state: SpendingHabitsState,
    model: SpendingOverviewViewModel,
) =
    HabitsItem(state, model.run { HabitClickAction(model)::onHabitClick })
