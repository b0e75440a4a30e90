/*
 * Holds one stored composable lambda that renders AmountWithDetail with a fixed amount string and
 * a fixed detail string.
 */
package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsAmountWithDetailKt {
    val lambda: @Composable () -> Unit = {
        AmountWithDetail(
            amountWithDetailDTO = AmountWithDetailDto("1337 NOK", "2337 NOK"),
        )
    }
}
