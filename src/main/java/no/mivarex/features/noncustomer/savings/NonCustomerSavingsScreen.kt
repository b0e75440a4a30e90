/*
 * Builds the savings screen for non-customers. It is a Scaffold with a titled top bar over a
 * scrolling list that holds two items: a feature card with a call-to-action button, then a poster.
 * The caller supplies only clickListener, which the card's button invokes. Every text comes from
 * string resources under NonCustomerSavingsKeys, so the screen keeps no state of its own.
 */
package no.mivarex.features.noncustomer.savings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.card.CardFeature
import no.mivarex.tetris.library.components.poster.Poster
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import app.constants2.IconRes
import theme2.ThemeUtils

@Composable
fun SavingsContent(clickListener: () -> Unit) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopAppBar(title = stringResource(NonCustomerSavingsKeys.topBarTitle)) }
    ) {
        // Icon resource resolved from the current theme attribute
        val icon = ThemeUtils.INSTANCE.resolveAttrResId(LocalContext.current, IconRes.savingsIllustration)
        // The list is filled to the screen and painted with the theme's background color, so the
        // area behind and below the two items matches the theme.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(EufemiaTheme.colors.backgroundColor)
        ) {
            item {
                // The card's button passes clickListener through unchanged, so whatever action the
                // host wires in runs on each tap.
                CardFeature(
                    title = stringResource(NonCustomerSavingsKeys.cardTitle),
                    description = stringResource(NonCustomerSavingsKeys.cardDescription),
                    illustrationDrawable = IconSpec(icon, null),
                    modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
                    onCloseClick = null,
                    buttonText = stringResource(NonCustomerSavingsKeys.cardCta),
                    onButtonClick = clickListener
                )
            }
            item {
                // The poster shows only a title, and its image comes from a fixed id in
                // NonCustomerSavingsIds. The card's illustration, by contrast, is looked up from
                // the theme.
                Poster(
                    title = stringResource(NonCustomerSavingsKeys.posterTitle),
                    subtitle = null, icon = IconSpec(NonCustomerSavingsIds.posterImage, null)
                )
            }
        }
    }
}

@Preview
@Composable
private fun SavingsPreview() {
    // The preview uses a standard overlay and the default loyalty program.
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // The preview passes a no-op listener, so tapping the card button in the preview does
        // nothing.
        SavingsContent(clickListener = {})
    }
}
