/*
 * Builds a stateless Compose screen for non-customers: a full-size Scaffold whose top bar shows a
 * header string, holding a LazyColumn with two items, a feature card and then a poster image. All
 * visible text comes from string resources. The only input is a click callback, which is handed
 * unchanged to the card, so the caller decides what a click does. A preview renders the screen
 * inside the theme with fixed settings.
 */
package no.mivarex.features.noncustomer.spending

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.R
import no.mivarex.tetris.library.components.card.CardFeature

/**
 * Screen for non-customers showing a feature card in a scrollable list.
 */
@Composable
fun NonCustomerSpendingScreen(clickListener: () -> Unit) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopAppBar(title = { Text(text = stringResource(id = R.string.non_customer_spending_header)) }) }
    ) { paddingValues ->
        // The result is not used; the list fills the whole scaffold
        paddingValues.calculateTopPadding()
        // The list paints the theme's background colour behind its items and places them lazily,
        // in declaration order: the card, then the poster.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(color = EufemiaTheme.colors.background),
        ) {
            // Features section
            item {
                // Arguments are positional, so their order must match the parameter order of
                // CardFeature. The padding is the small Dimens value converted to dp.
                CardFeature(
                    stringResource(id = R.string.non_customer_spending_card_title),
                    stringResource(id = R.string.non_customer_spending_card_body),
                    IconSpec(R.drawable.non_customer_spending_card_icon, null),
                    Modifier.padding(Dimens.INSTANCE.small.dp),
                    null,
                    stringResource(id = R.string.non_customer_spending_card_button),
                    clickListener,
                )
            }
    
            // Poster section
            item {
                // Poster image
                Image(
                    painter = painterResource(id = R.drawable.non_customer_spending_poster),
                    contentDescription = "Financial overview poster",
                )
            }
        }
    }
}

@Preview
@Composable
private fun NonCustomerSpendingScreenPreview() {
    // The theme wrapper is needed because the screen reads EufemiaTheme.colors, and here it is
    // fixed to the standard overlay and the default loyalty program.
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // An empty callback makes clicks in the preview do nothing.
        NonCustomerSpendingScreen(clickListener = {})
    }
}
