/*
 * Builds a tappable information card from three localized strings and two icons tinted with the
 * theme's icon color, passing the caller's modifier and click handler straight to CardInfo.
 */
package no.mivarex.minbank.features.realestate.wellarel.costs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.card.CardInfo
import resources.Drawables
import resources.Strings

@Composable
@androidx.compose.ui.tooling.preview.Preview(showBackground = true, showSystemUi = true)
fun GenerateMoreCardPreview() {
    // The card reads EufemiaTheme.colors while composing, so the preview must wrap it in
    // EufemiaTheme, and the empty onClick makes taps do nothing.
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) { GenerateMoreCard(onClick = {}) }
}

@Composable
fun GenerateMoreCard(modifier: Modifier = Modifier, onClick: () -> Unit) {
    val title = stringResource(Strings.generate_more_card_title)
    val description = stringResource(Strings.generate_more_card_description)
    val footnote = stringResource(Strings.generate_more_card_footnote)
    val start = IconSpec(
        iconRes = Drawables.card_start_icon,
        contentDescription = null,
        tint = EufemiaTheme.colors.icon
    )
    val end = IconSpec(
        iconRes = Drawables.card_end_icon,
        contentDescription = null,
        tint = EufemiaTheme.colors.icon
    )

    // The arguments are positional, so their order must match CardInfo's parameter list, and
    // swapping title with description or start with end would still compile.
    CardInfo(title, description, footnote, start, end, modifier, onClick)
}
