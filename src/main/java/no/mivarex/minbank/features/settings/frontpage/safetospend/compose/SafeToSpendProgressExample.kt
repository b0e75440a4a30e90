/*
 * Renders a fixed sample of the safe-to-spend progress card with hard-coded values: 1000 NOK, the
 * label Brukskonto, seven days and a half-filled bar.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import java.math.BigDecimal
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.common.util.formatMoney
import no.mivarex.tetris.library.components.carousel.card.items.CardCarouselProgressItem
import resources.Plurals
import resources.Strings

@Composable
fun SafeToSpendProgressExample() {
    // In pluralStringResource, the first 7 picks the plural form and the second fills the format
    // argument.
    CardCarouselProgressItem(
        heading = stringResource(id = Strings.safeToSpendExampleChip),
        title = MoneyDto("NOK", BigDecimal(1000L)).formatMoney(),
        details = "Brukskonto",
        additionalInfo = pluralStringResource(id = Plurals.days, 7, 7),
        progress = 0.5f,
        progressTopText = stringResource(id = Strings.safeToSpendExampleProgress),
        progressBottomText = stringResource(id = Strings.safeToSpendExampleAmount)
    )
}
