/*
 * Holds one composable lambda that draws a single BudgetRow inside a full-width Column, with fixed
 * title, label and amount texts.
 */
package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.mivarex.tetris.library.components.progressbar.ProgressValue

internal object ComposableSingletonsBudgetRowKt {
    val lambda: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The progress value 0.4f and the text "40 %" are passed separately, so the label is
            // not derived from the value and must be kept in step by hand.
            BudgetRow(
                state = ProgressCircleState.ProgressCircleText(percentage = ProgressValue.create(0.4f), text = "40 %", theme = ProgressTheme.ERROR),
                titleWithLabel = TitleWithLabelDto("Title", "Label"),
                amountWithDetail = AmountWithDetailDto("1337", "2337"),
            )
        }
    }
}
