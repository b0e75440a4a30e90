/*
 * Shows an informational screen for non-customers: a top app bar with back navigation above a
 * scrolling list that holds a promo card and a section of links. The screen keeps no state of its
 * own. Each of the three callbacks is passed straight to one component: back to the app bar, the
 * button to the promo card and link taps to the link section. The single web link is rebuilt from
 * string resources on every composition.
 */
package no.mivarex.features.noncustomer.me.property

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import no.mivarex.minbank.R
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.constants3.ResultCodes
import resources.StringConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import phone.ValueHolder

import no.mivarex.common.linkhandler.Link
import no.mivarex.common.linkhandler.LinkComponent
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.card.CardPromo
import no.mivarex.tetris.library.components.scaffold.Scaffold

@Composable
fun NonCustomerPropertyScreen(
    onButtonClicked: () -> Unit,
    onNavigateBackClicked: () -> Unit,
    onLinkClicked: (Link) -> Unit
) {
    // The link's name and description read the same resource id, so both show the same text. The
    // URL also comes from a resource, and the icon gets no content description.
    val links = ValueHolder<List<Link>>(
        listOf(
            Link.WebLink(
                iconDrawable = IconSpec(
                    iconRes = ResultCodes.quaternaryCode,
                    contentDescription = null
                ),
                linkName = stringResource(id = SlotConstants.linkLabel),
                linkDescription = stringResource(id = SlotConstants.linkLabel),
                url = stringResource(id = SlotConstants.linkUrl),
            )
        )
    )

    // The content slot gets padding values from the scaffold. The list fills the whole screen and
    // is painted with the theme's surface colour.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = stringResource(id = StringConstants.screenTitle),
                modifier = Modifier.fillMaxWidth(),
                primaryNavIcon = painterResource(id = AttributeIdsF.backIcon),
                primaryNavContentDescription = stringResource(id = R.string.accessibility_label_go_back),
                onPrimaryNavClick = onNavigateBackClicked
            )
        },
        content = { paddingValues ->
            paddingValues.calculateBottomPadding()
            val containerModifier = Modifier
                .fillMaxSize()
                .background(EufemiaTheme.colors.surface)

            val lazyListBuilder: LazyListScope.() -> Unit = remember(onButtonClicked, links, onLinkClicked) {
                {
                    // The builder lambda is remembered with the two callbacks and the links as
                    // keys, so it is rebuilt only when one of them changes. Items appear in the
                    // order they are declared here, with the promo card first.
                    item {
                        // The card's single primary button calls onButtonClicked. The card is
                        // padded on all sides by the small dimension, converted to dp.
                        CardPromo(
                            title = stringResource(id = StringConstants.promoTitle),
                            description = stringResource(id = StringConstants.promoDescription),
                            illustrationDrawable = IconSpec(
                                iconRes = ResultCodes.tertiaryCode,
                                contentDescription = null
                            ),
                            primaryText = stringResource(id = StringConstants.promoButtonText),
                            modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
                            primaryOnClick = onButtonClicked
                        )
                    }

                    item {
                        // The link section's title comes from a resource. Any link the user taps
                        // is passed unchanged to onLinkClicked.
                        LinkComponent(
                            title = stringResource(SlotConstants.linksTitle),
                            links = links,
                            onLinkClicked = onLinkClicked
                        )
                    }
                }
            }

            LazyColumn(
                modifier = containerModifier,
                content = lazyListBuilder
            )
        }
    )
}

@Composable
private fun NonCustomerPropertyScreenPreview() {
    // The screen reads EufemiaTheme colours, so the preview wraps it in a theme with a standard
    // overlay and the default loyalty program.
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // No-op callbacks let the preview render without any navigation or link handling.
        NonCustomerPropertyScreen(onButtonClicked = {}, onNavigateBackClicked = {},  onLinkClicked = {})
    }
}
