package no.mivarex.features.noncustomer.me.property

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.f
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

/**
 * The screen does no navigation itself: the promo button, back arrow and link taps are only
 * reported through these callbacks.
 */
@Composable
fun NonCustomerPropertyScreen(
    onButtonClicked: () -> Unit,
    onNavigateBackClicked: () -> Unit,
    onLinkClicked: (String) -> Unit
) {
    // stringResource may only be called during composition, so the link is built here in the
    // composable body. The visible label and vitaLabel read the same resource.
    val links = ValueHolder(
        listOf(
            Link.WebLink(
                iconSpec = IconSpec(
                    icon = ResultCodes.quaternaryCode,
                    contentDescription = null
                ),
                label = stringResource(id = SlotConstants.linkLabel),
                vitaLabel = stringResource(id = SlotConstants.linkLabel),
                absoluteUrl = stringResource(id = SlotConstants.linkUrl),
            )
        )
    )

    Scaffold(
        modifier = Modifier.f(),
        topBar = {
            TopAppBar(
                title = stringResource(id = StringConstants.screenTitle),
                modifier = Modifier.d(),
                navigationIcon = painterResource(id = AttributeIdsF.backIcon),
                navigationIconDescription = stringResource(id = R.string.accessibility_label_go_back),
                onNavigationIconClick = onNavigateBackClicked
            )
        },
        content = { paddingValues ->
            paddingValues.a()
            val containerModifier = Modifier
                .f()
                .background(EufemiaTheme.colors.d())

            val lazyListBuilder: LazyListScope.() -> Unit = remember(onButtonClicked, links, onLinkClicked) {
                {
                    item {
                        CardPromo(
                            title = stringResource(id = StringConstants.promoTitle),
                            description = stringResource(id = StringConstants.promoDescription),
                            iconSpec = IconSpec(
                                icon = ResultCodes.tertiaryCode,
                                contentDescription = null
                            ),
                            label = null,
                            buttonText = stringResource(id = StringConstants.promoButtonText),
                            modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
                            onButtonClicked = onButtonClicked
                        )
                    }

                    // The link section comes after the promo card, and clicks are handed unchanged
                    // to onLinkClicked.
                    item {
                        LinkComponent(
                            label = stringResource(SlotConstants.linksTitle),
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

/**
 * EufemiaTheme wraps the preview to supply the theme that EufemiaTheme.colors reads inside the
 * screen.
 */
@Composable
private fun NonCustomerPropertyScreenPreview() {
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // The callbacks do nothing, so the preview renders without any navigation.
        NonCustomerPropertyScreen(onButtonClicked = {}, onNavigateBackClicked = {},  onLinkClicked = {})
    }
}
