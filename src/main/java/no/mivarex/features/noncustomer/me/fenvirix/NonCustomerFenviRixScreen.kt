/*
 * Builds a Compose screen for non-customers that shows a loan promo card and one web link in a
 * scrolling column beneath a top app bar. The composable keeps no state of its own. Taps on the
 * app bar's navigation icon, on both card buttons and on the link go straight to the four callback
 * parameters, so the caller decides what each one does. The link list is built from string
 * resources on each composition and wrapped in a ValueHolder before LinkComponent receives it. A
 * preview renders the screen inside EufemiaTheme with empty callbacks.
 */
package no.mivarex.features.noncustomer.me.fenvirix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import no.mivarex.common.linkhandler.Link
import no.mivarex.common.linkhandler.LinkComponent
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.card.CardPromo
import no.mivarex.tetris.library.components.scaffold.Scaffold
import phone.ValueHolder
import common.CommonStrings
import app.constants2.AttributeIdsF
import app.constants2.StringIds
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import app.constants2.SlotConstants

/**
 * Loan credit page shown for NonCustomers.
 */
@Composable
internal fun NonCustomerFenviRixScreen(primaryButtonClicked: () -> Unit, onConsumerLoansButtonClicked: () -> Unit, onNavigateBackClicked: () -> Unit, onLinkClicked: (Link) -> Unit) {
    // The list is built inside the composable because stringResource is itself composable and can
    // only be called during composition. It holds a single WebLink whose name, description and url
    // all come from string resources.
    val links = ValueHolder<List<Link>>(
        listOf(
            Link.WebLink(
                iconDrawable = IconSpec(
                    no.mivarex.minbank.R.drawable.outlined_loan_24,
                    null
                ),
                linkName = stringResource(id = StringIds.fenviRixLinkName),
                linkDescription = stringResource(id = StringIds.fenviRixLinkName),
                url = stringResource(id = StringIds.fenviRixUrl)
            ),
        )

    )
    // The top bar's navigation icon is the logo drawable, and tapping it calls
    // onNavigateBackClicked. Its content description is the logout accessibility string.
    Scaffold(
        modifier = Modifier.fillMaxSize(), topBar = {
        TopAppBar(
            title = stringResource(id = StringIds.appBarTitle),
            primaryNavIcon = painterResource(id = no.mivarex.minbank.R.drawable.ic_logo_symbol_bluegreen),
            modifier = Modifier.statusBarsPadding(),
            primaryNavContentDescription = stringResource(id = CommonStrings.logoutAccessibility),
            onPrimaryNavClick = onNavigateBackClicked
        )
    }
    ) { paddingValues ->

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(EufemiaTheme.colors.background)
        ) {
            // This is the first list item, so the promo card always appears above the links.
            item {
                // The primary button runs primaryButtonClicked and the secondary button runs
                // onConsumerLoansButtonClicked. Both button labels come from string resources.
                CardPromo(
                    title = stringResource(id = StringIds.cardTitle),
                    description = stringResource(id = StringIds.cardText),
                    modifier = Modifier
                        .padding(Dimens.INSTANCE.small.dp),
                    illustrationDrawable = IconSpec(AttributeIdsF.loanIcon, null),
                    primaryText = stringResource(
                        id = StringIds.cardButtonText
                    ),
                    secondaryText = stringResource(
                        id = StringIds.cardSecondaryButtonText
                    ),
                    primaryOnClick = primaryButtonClicked,
                    secondaryOnClick = onConsumerLoansButtonClicked
                )
            }
            // This is the second list item, placed below the promo card.
            item {
                // LinkComponent gets the same ValueHolder built at the top of the screen and
                // passes the tapped Link to onLinkClicked.
                LinkComponent(
                    title = stringResource(id = SlotConstants.linkText),
                    links = links,
                    onLinkClicked = onLinkClicked
                )
            }
        }
    }
}

/**
 * This composable is used only for rendering a preview in the IDE.
 */
@Preview
@Composable
private fun NonCustomerFenviRixScreenPreview(){
    // The theme provides the colors that the column background reads from EufemiaTheme.colors,
    // here with the standard overlay and the default loyalty program.
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        // The callbacks are empty, so taps in the preview do nothing.
        NonCustomerFenviRixScreen(
            primaryButtonClicked = { },
            onConsumerLoansButtonClicked = { },
            onNavigateBackClicked = { },
            onLinkClicked = {}
        )
    }
}
