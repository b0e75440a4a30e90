/*
 * Shows an amount string with a smaller detail string beneath it, both centred in a column and
 * styled from EufemiaTheme's typography and colours. The preview renders one sample inside the
 * theme.
 */
package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType

@Composable
fun AmountWithDetail(amountWithDetailDTO: AmountWithDetailDto, modifier: Modifier = Modifier) {
    // The column's Start alignment only applies to children without their own align modifier, and
    // both texts set one.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The start padding counts toward the width being centred, so the amount sits shifted
        // right of the detail's centre by half of Dimens small.
        Text(
            amountWithDetailDTO.amount,
            modifier = Modifier
                .padding(start = Dimens.INSTANCE.small.dp, bottom = Dimens.INSTANCE.xxsmall.dp)
                .align(Alignment.CenterHorizontally),
            style = EufemiaTheme.typography.body,
            color = EufemiaTheme.colors.textPrimary
        )
        // The detail line uses the smaller footnote style and the primary colour, so it reads as
        // secondary to the amount.
        Text(
            amountWithDetailDTO.detail,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = EufemiaTheme.typography.footnote,
            color = EufemiaTheme.colors.primary
        )
    }
}

@DevPreview
@Composable
fun AmountWithDetailPreview() {
    // Sample values use the standard overlay and default loyalty program.
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        AmountWithDetail(
            amountWithDetailDTO = AmountWithDetailDto(
                "123 456 kr",
                "30 dager"
            )
        )
    }
}
