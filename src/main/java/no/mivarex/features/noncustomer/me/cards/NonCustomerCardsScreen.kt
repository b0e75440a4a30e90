/*
 * Renders a screen for non-customers that promotes getting a card and lists two web links, under a
 * top app bar with a back button. The screen keeps no state of its own. Every tap goes upward
 * through the three callbacks, so the caller owns navigation and link handling. The links are
 * built from string resources, wrapped in a ValueHolder and handed to the shared link component.
 * The promo illustration id is resolved through the current Android context.
 */
package no.mivarex.features.noncustomer.me.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import app.constants2.AttributeIdsF
import app.constants2.IconRes
import app.constants2.SlotConstants
import app.constants3.CardsStrings
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import phone.ValueHolder
import theme2.ThemeUtils
import view.styles.ViewStyles

import no.mivarex.common.linkhandler.Link
import no.mivarex.common.linkhandler.LinkComponent
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.card.CardPromo
import no.mivarex.tetris.library.components.scaffold.Scaffold

/**
 * The back click goes to the app bar, the card button click goes to the promo, and each link tap
 * forwards the tapped Link.
 */
@Composable
fun NonCustomerCardsScreen(
    onCardButtonClicked: () -> Unit,
    onNavigateBackClicked: () -> Unit,
    onLinkClicked: (Link) -> Unit
) {
    // The list is rebuilt on every composition because it is not wrapped in remember. Each entry
    // uses one title string for both its name and its description, and takes its url from the
    // matching action string.
    val links = ValueHolder<List<Link>>(
        listOf(
            Link.WebLink(
                iconDrawable = IconSpec(AttributeIdsF.linkIcon, null),
                linkDescription = stringResource(CardsStrings.firstLinkTitle),
                linkName = stringResource(CardsStrings.firstLinkTitle),
                url = stringResource(CardsStrings.firstLinkAction)
            ),
            Link.WebLink(
                iconDrawable = IconSpec(AttributeIdsF.linkIcon, null),
                linkDescription = stringResource(CardsStrings.secondLinkTitle),
                linkName = stringResource(CardsStrings.secondLinkTitle),
                url = stringResource(CardsStrings.secondLinkAction)
            )
        )
    )
    // The app bar sits in the scaffold's top slot, and its back icon calls onNavigateBackClicked
    // directly.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = stringResource(CardsStrings.screenTitle),
                modifier = Modifier.fillMaxWidth(),
                primaryNavIcon = painterResource(AttributeIdsF.navigateBackIcon),
                primaryNavContentDescription = stringResource(ViewStyles.primaryTint),
                onPrimaryNavClick = onNavigateBackClicked
            )
        }
    ) { paddingValues ->
        // Result is not used; the call is kept for its effect on the padding values
        paddingValues.calculateBottomPadding()
        val context = LocalContext.current
        // The id comes from ThemeUtils using the context read just above, and is then wrapped in
        // an IconSpec for CardPromo.
        val graphic = ThemeUtils.INSTANCE.resolveAttrResId(context, IconRes.cardPromoGraphic)

        // Filling the whole screen and painting the theme background means any space below the two
        // items shows that colour too.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(EufemiaTheme.colors.backgroundColor())
        ) {
            item {
                CardPromo(
                    modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
                    title = stringResource(CardsStrings.cardPromoTitle),
                    description = stringResource(CardsStrings.cardPromoDescription),
                    illustrationDrawable = IconSpec(graphic, null),
                    primaryText = stringResource(CardsStrings.cardPromoButton),
                    primaryOnClick = onCardButtonClicked,
                )
            }

            // As the second item, the links always appear below the card promo.
            item {
                LinkComponent(
                    title = stringResource(SlotConstants.linksTitle),
                    links = links,
                    onLinkClicked = onLinkClicked,
                )
            }
        }
    }
}

@Preview
@Composable
private fun SpendingPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        // Empty lambdas let the preview render without any navigation or link handling wired up.
        NonCustomerCardsScreen(
            onCardButtonClicked = {},
            onNavigateBackClicked = {},
            onLinkClicked = {}
        )
    }
}
