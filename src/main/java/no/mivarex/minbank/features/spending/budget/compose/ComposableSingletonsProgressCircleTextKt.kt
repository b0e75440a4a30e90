/*
 * Holds one composable lambda that draws ProgressCircleText inside a full-width Column.
 */
package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.mivarex.tetris.library.components.progressbar.ProgressValue

internal object ComposableSingletonsProgressCircleTextKt {
    val lambda: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The text here is free-form rather than a percentage, so the circle's label does not
            // depend on the 0.3f progress value. The theme is WARNING.
            ProgressCircleText(
                state = ProgressCircleState.ProgressCircleText(percentage = ProgressValue.create(0.3f), text = "Yes please", theme = ProgressTheme.WARNING),
                modifier = Modifier
            )
        }
    }
}
