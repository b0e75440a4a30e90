/*
 * Builds the account screen shown to non-customers: a top bar with a back button over a scrolling
 * column that holds a promo card and a section of two web links. The screen holds no state of its
 * own. Every click is handed to one of the three callbacks the caller supplies. The link list is
 * rebuilt from string resources while composing, and a preview shows the screen inside the theme.
 */
package no.mivarex.features.noncustomer.me.accounts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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

import constants.ComposeModel
import resources.HeaderBinding
import view.styles.ViewStyles

/**
 * The back arrow calls onNavigateBackClicked, the promo button calls onCardClick, and a tapped
 * link is passed to onLinkClicked as the same Link object that was built here.
 */
@Composable
fun NonCustomerAccountScreen(onCardClick: () -> Unit, onNavigateBackClicked: () -> Unit, onLinkClicked: (Link) -> Unit) {
    // stringResource is itself composable, so these links can only be built during composition.
    // Because they are not remembered, the list is created again on every recomposition.
    val links = ValueHolder<List<Link>>(
        listOf(
            Link.WebLink(
                iconDrawable = IconSpec(ComposeModel.firstLinkIcon, null),
                linkName = stringResource(StringIds.firstLinkTitle),
                linkDescription = stringResource(StringIds.firstLinkTitle),
                url = stringResource(StringIds.firstLinkUrl),
            ),
            Link.WebLink(
                iconDrawable = IconSpec(ComposeModel.secondLinkIcon, null),
                linkName = stringResource(StringIds.secondLinkTitle),
                linkDescription = stringResource(StringIds.secondLinkTitle),
                url = stringResource(StringIds.secondLinkUrl),
            ),
        ),
    )

    // The back navigation lives in the top bar slot, so it stays fixed while the column below it
    // scrolls.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = stringResource(StringIds.screenTitle),
                modifier = Modifier.fillMaxWidth(),
                primaryNavIcon = painterResource(ComposeModel.backIcon),
                primaryNavContentDescription = stringResource(ViewStyles.primaryTint),
                onPrimaryNavClick = onNavigateBackClicked,
            )
        },
        content = { values ->
            // The inner padding is read but not applied to the content
            values.calculateBottomPadding()
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(EufemiaTheme.colors.background),
            ) {
                // The promo card is the first item, so it sits at the top of the list.
                item {
                    CardPromo(
                        title = stringResource(StringIds.promoTitle),
                        description = stringResource(StringIds.promoText),
                        illustrationDrawable = IconSpec(DrawableIds.promoImage, null),
                        modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
                        primaryText = stringResource(StringIds.promoButtonText),
                        primaryOnClick = onCardClick,
                    )
                }
                // This item shows both web links under one header and passes every click straight
                // through to the caller.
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
    // The theme is needed because the screen reads EufemiaTheme.colors for its background. Empty
    // lambdas stand in for all three callbacks.
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        NonCustomerAccountScreen({}, {}, {})
    }
}
