package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsAmountWithDetailKt {
    /**
     * Renders AmountWithDetail with fixed sample texts and no other parameters set.
     */
    val lambda: @Composable () -> Unit = {
        AmountWithDetail(
            data = AmountWithDetailDto(primaryText = "1337 NOK", secondaryText = "2337 NOK"),
        )
    }
}
