/*
 * Holds one composable lambda that renders TitleWithLabel with a fixed title and a fixed label.
 */
package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTitleWithLabelKt {
    val lambda: @Composable () -> Unit = {
        TitleWithLabel(title = "Title", label = "Label")
    }
}
