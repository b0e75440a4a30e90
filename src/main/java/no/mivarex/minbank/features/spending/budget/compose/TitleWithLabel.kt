/*
 * Stacks a title above a smaller, secondary-coloured label in a column, with a small gap above the
 * label. The caller's modifier applies only to the column, not to either text.
 */
package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType

@Composable
fun TitleWithLabel(
    title: String,
    label: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = title,
            modifier = Modifier,
            style = EufemiaTheme.typography.medium(),
            color = EufemiaTheme.colors.inverted(),
        )
        // The top gap is the shared xxsmall dimension read as dp.
        Text(
            text = label,
            style = EufemiaTheme.typography.small(),
            modifier = Modifier.padding(top = Dimens.INSTANCE.xxsmall.dp),
            color = EufemiaTheme.colors.invertedSecondary(),
        )
    }
}

@Preview
@Composable
fun TitleWithLabelPreview() {
    // The preview needs the theme wrapper because both texts read their typography and colours
    // from EufemiaTheme. The standard overlay and default loyalty program are fixed here only for
    // display.
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        TitleWithLabel(
            title = "Budsjett på kr 3 446 400",
            label = "20 % har fått noe av budsjettet",
        )
    }
}
