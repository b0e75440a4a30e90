package no.mivarex.features.noncustomer.me.accounts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

import resourceids.DrawableIds
import app.constants2.StringIds
import phone.ValueHolder

import app.ui.model.IconSpec

import no.mivarex.common.linkhandler.Link
import no.mivarex.common.linkhandler.LinkComponent
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.card.CardPromo
import no.mivarex.tetris.library.components.scaffold.Scaffold

import shared.ComposeModel
import resources.HeaderBinding
import view.styles.ViewStyles

/**
 * The screen keeps no state of its own. Navigation, the promo button and link taps are all handed
 * back to the caller.
 */
@Composable
fun NonCustomerAccountScreen(onCardClick: () -> Unit, onNavigateBackClicked: () -> Unit, onLinkClicked: (Link) -> Unit) {
    // The link list is rebuilt on every recomposition because it is not remembered. Each title is
    // reused as its content description, so screen readers announce the visible text.
    val links = ValueHolder(
        listOf(
            Link.WebLink(
                iconSpec = IconSpec(ComposeModel.firstLinkIcon, null),
                title = stringResource(StringIds.firstLinkTitle),
                contentDescription = stringResource(StringIds.firstLinkTitle),
                link = stringResource(StringIds.firstLinkUrl),
            ),
            Link.WebLink(
                iconSpec = IconSpec(ComposeModel.secondLinkIcon, null),
                title = stringResource(StringIds.secondLinkTitle),
                contentDescription = stringResource(StringIds.secondLinkTitle),
                link = stringResource(StringIds.secondLinkUrl),
            ),
        ),
    )

    Scaffold(
        modifier = Modifier.f(),
        topBar = {
            TopAppBar(
                title = stringResource(StringIds.screenTitle),
                modifier = Modifier.d(),
                navigationIcon = painterResource(ComposeModel.backIcon),
                navigationContentDescription = stringResource(ViewStyles.primaryTint),
                onNavigationClick = onNavigateBackClicked,
            )
        },
        content = { values ->
            // The inner padding is read but not applied to the content
            values.a()
            LazyColumn(
                modifier = Modifier
                    .f()
                    .background(EufemiaTheme.colors.background),
            ) {
                // The promo card is the first list item, and its primary button forwards straight
                // to onCardClick.
                item {
                    CardPromo(
                        title = stringResource(StringIds.promoTitle),
                        content = stringResource(StringIds.promoText),
                        image = IconSpec(DrawableIds.promoImage, null),
                        modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
                        preloadImageResource = null,
                        buttonPrimaryText = stringResource(StringIds.promoButtonText),
                        buttonPrimaryClick = onCardClick,
                    )
                }
                // The links follow the promo under their own header, and each tap is passed on
                // unchanged to onLinkClicked.
                item {
                    LinkComponent(
                        title = stringResource(HeaderBinding.linksHeader),
                        links = links,
                        onLinkClicked = onLinkClicked,
                    )
                }
            }
        },
    )
}

@Composable
@Preview
private fun SpendingPreview() {
    // The preview needs this theme wrapper because the screen reads EufemiaTheme.colors for its
    // background.
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // Empty lambdas make every click do nothing in the preview.
        NonCustomerAccountScreen({}, {}, {})
    }
}
