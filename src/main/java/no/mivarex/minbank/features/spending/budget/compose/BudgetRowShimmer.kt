/*
 * Draws a loading skeleton shaped like a budget row: a 64 dp circle, a weighted column with title
 * and subtitle bars, and a right column with two amount bars. Every element has a fixed size and
 * the placeholder modifier switched on. Because of this, the footprint does not depend on the
 * sample strings. It takes no click handler, and the preview shows it inside the theme.
 */
package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.components.placeholder.eufemiaPlaceholder
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType

@Composable
fun BudgetRowShimmer(
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        modifier = modifier
            .background(color = EufemiaTheme.colors.background)
            .padding(Dimens.INSTANCE.small.dp),
    ) {
        // The clip comes before the placeholder, so the placeholder is drawn inside the circle
        // shape.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .align(Alignment.CenterVertically)
                .size(64.dp)
                .eufemiaPlaceholder(true),
        )
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = Dimens.INSTANCE.small.dp)
                .weight(1f),
        ) {
            Text(
                "Text",
                modifier = Modifier
                    .size(width = 150.dp, height = 24.dp)
                    .eufemiaPlaceholder(true),
            )
            Text(
                "And an even longer subtitle",
                modifier = Modifier
                    .size(width = 180.dp, height = 16.dp)
                    .padding(top = Dimens.INSTANCE.xxsmall.dp)
                    .eufemiaPlaceholder(true),
            )
        }
        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
        ) {
            Text(
                "1 000 NOK",
                modifier = Modifier
                    .size(width = 100.dp, height = 16.dp)
                    .eufemiaPlaceholder(true),
            )
            // This bar uses the same inset as the subtitle, keeping the two amount bars at 32 dp
            // in total.
            Text(
                "500 NOK",
                modifier = Modifier
                    .size(width = 100.dp, height = 16.dp)
                    .padding(top = Dimens.INSTANCE.xxsmall.dp)
                    .eufemiaPlaceholder(true),
            )
        }
    }
}

@Composable
fun BudgetRowShimmerPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        BudgetRowShimmer()
    }
}
