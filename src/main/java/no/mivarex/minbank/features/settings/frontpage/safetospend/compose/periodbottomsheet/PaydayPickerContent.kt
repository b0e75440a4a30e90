/*
 * Builds a composable lambda that shows the payday-to-payday picker in a white, centered box. The
 * selected paydays live in a remembered snapshot state list. Each tap in the picker goes to a
 * toggle callback that edits that list, which triggers recomposition and sends a new copy back
 * down.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend.compose.periodbottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import payday.schedule.DayOfMonth
import phone.ValueHolder

val paydayPickerContent: @Composable () -> Unit = {
    val paydays = remember {
        // The selection starts with day 1, day 5 and the last day. Edits survive recomposition but
        // are lost when the lambda leaves composition.
        mutableStateListOf(
            DayOfMonth.Day(1),
            DayOfMonth.Day(5),
            DayOfMonth.LastDay
        )
    }

    Box(
        modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // Toggles the tapped day in or out of the selection
        val onDaySelected: (day: DayOfMonth) -> Unit = remember(paydays) {
            { day ->
                if (paydays.contains(day)) {
                    // A day that is already selected is removed.
                    paydays.remove(day)
                } else {
                    // Any other day is added, so this callback never adds a day that the list
                    // already contains.
                    paydays.add(day)
                }
            }
        }

        // Calling toList reads the state list, which makes this scope recompose after each toggle.
        // The picker receives a plain copy rather than the mutable list.
        PaydayToPaydayPicker(ValueHolder(paydays.toList()), onDaySelected)
    }
}
