/*
 * Shows the overview screen for someone who is not yet a customer, as one scrolling column with a
 * top section, a vehicle card and a list of links. The screen keeps no state of its own: each
 * button or link press goes straight to a lambda the caller supplies. On each composition it
 * builds three fixed links from string resources, plus the phone URI it is given, before laying
 * out the column. The preview draws the screen in the standard theme with no-op callbacks.
 */
package no.mivarex.features.noncustomer.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.common.linkhandler.Link
import no.mivarex.common.linkhandler.LinkComponent
import no.mivarex.common.linkhandler.LinkDomain
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.navigation.AppBlockContentData
import phone.ValueHolder

/**
 * The empty phone URI gives the call link no number in the preview, so the preview only shows
 * layout.
 */
@Preview(showBackground = true)
@Composable
fun NonCustomerOverviewPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        NonCustomerOverviewScreen(
            customerServicePhoneUri = "",
            onBecomeCustomerButtonClicked = {},
            onDemoButtonClicked = {},
            onVehicleButtonClicked = {},
            onLinkClicked = {}
        )
    }
}

/**
 * The caller owns the navigation and the phone number, and each parameter is passed on unchanged
 * to one child composable.
 */
@Composable
fun NonCustomerOverviewScreen(
    customerServicePhoneUri: String,
    onBecomeCustomerButtonClicked: () -> Unit,
    onDemoButtonClicked: () -> Unit,
    onVehicleButtonClicked: (String) -> Unit,
    onLinkClicked: (Link) -> Unit
) {
    // These links are not wrapped in remember, so a new list is built on every recomposition. The
    // same string resource fills both text parameters of each link.
    val links: List<Link> = listOf(
        Link.WebLinkPath(
            IconSpec(AttributeIdsF.linkIcon, null),
            stringResource(AppBlockContentData.webPathLinkTitle),
            stringResource(AppBlockContentData.webPathLinkTitle),
            LinkDomain.OwnDomain,
            stringResource(AppBlockContentData.webPathLinkPath)
        ),
        Link.CallLink(
            IconSpec(AttributeIdsF.linkIcon, null),
            stringResource(AppBlockContentData.callLinkTitle),
            stringResource(AppBlockContentData.callLinkTitle),
            customerServicePhoneUri
        ),
        Link.WebLink(
            IconSpec(AttributeIdsF.linkIcon, null),
            stringResource(AppBlockContentData.webLinkTitle),
            stringResource(AppBlockContentData.webLinkTitle),
            stringResource(AppBlockContentData.webLinkUrl)
        )
    )
    // Each composition creates a new holder around the newly built list.
    val linkHolder = ValueHolder(links)

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { }
    ) { paddingValues ->
        paddingValues.calculateBottomPadding()
        // The column fills the whole Scaffold area and paints the theme background behind all
        // three items.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(color = EufemiaTheme.colors.background)
        ) {
            item {
                // Becoming a customer is the main button here, and the demo is the text button.
                TopBarContent(
                    onButtonClicked = onBecomeCustomerButtonClicked,
                    onTextButtonClicked = onDemoButtonClicked
                )
            }
            item {
                // The card calls the caller's vehicle callback with a String that the card itself
                // supplies.
                CardVehicleValue(
                    title = stringResource(AppBlockContentData.vehicleCardTitle),
                    description = stringResource(AppBlockContentData.vehicleCardName),
                    illustrationDrawable = IconSpec(OverviewFragmentConstants.vehicleIcon, null),
                    primaryButtonOnClicked = onVehicleButtonClicked,
                    modifier = Modifier.padding(Dimens.INSTANCE.small.dp)
                )
            }
            item {
                // The link list is passed in through the holder, and any clicked Link goes
                // straight back to the caller.
                LinkComponent(
                    title = stringResource(SlotConstants.linksTitle),
                    links = linkHolder,
                    onLinkClicked = onLinkClicked,
                )
            }
        }
    }
}
