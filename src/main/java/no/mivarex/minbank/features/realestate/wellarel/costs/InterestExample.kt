/*
 * Lays out a loan interest example as a column aligned to the top and start, with a title, an
 * intro paragraph, one bullet line per list entry and a closing loan cost line, all in the theme's
 * text color. The caller passes every string already resolved, so nothing is looked up or
 * formatted here. A preview fills the example from string resources inside the standard theme.
 */
package no.mivarex.minbank.features.realestate.wellarel.costs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import no.mivarex.eufemia.compose.components.text.EufemiaBulletText
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import resources.Strings
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

/**
 * modifier has no default value, so every caller must pass one, even a plain Modifier as the
 * preview does.
 */
@Composable
fun InterestExample(
    title: String,
    paragraph: String,
    bullets: List<String>,
    loanCost: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = EufemiaTheme.colors.text,
            style = EufemiaTheme.typography.title
        )

        // The bottom padding here and the top padding on the cost line leave a small gap on each
        // side of the bullet block, and with an empty bullets list both gaps sit between paragraph
        // and cost.
        Text(
            text = paragraph,
            modifier = Modifier.padding(bottom = Dimens.INSTANCE.small.dp),
            color = EufemiaTheme.colors.text,
            style = EufemiaTheme.typography.body
        )

        // Bullets are drawn in list order, and an empty list draws none.
        bullets.forEach {
            EufemiaBulletText(
                text = it,
                color = EufemiaTheme.colors.text,
                style = EufemiaTheme.typography.body
            )
        }

        Text(
            text = loanCost,
            modifier = Modifier.padding(top = Dimens.INSTANCE.small.dp),
            color = EufemiaTheme.colors.text,
            style = EufemiaTheme.typography.body
        )
    }
}

@androidx.compose.ui.tooling.preview.Preview(showBackground = true, showSystemUi = true)
@Composable
fun InterestExamplePreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        InterestExample(
            stringResource(Strings.interest_example_title),
            stringResource(Strings.interest_example_paragraph),
            List(3){ stringResource(Strings.interest_example_bullet)},
            stringResource(Strings.interest_example_loan_cost), Modifier)
    }
}
