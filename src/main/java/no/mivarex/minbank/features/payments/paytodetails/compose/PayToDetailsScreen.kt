/*
 * Shows the recipient-details screen as a full-height Scaffold with a top app bar and the given
 * state rendered by ScaffoldContent beneath it. The bar's back icon calls navigateBack, and that
 * callback is the screen's only way to leave. The screen holds no state of its own: it redraws
 * from whatever PayToDetailsState the caller passes. A preview renders it inside the theme with a
 * sample visible recipient.
 */
package no.mivarex.minbank.features.payments.paytodetails.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold
import recipient.PayToDetailsState
import recipient.RecipientVisibility
import view.styles.ViewStyles

@Composable
fun PayToDetailsScreen(
    state: PayToDetailsState,
    navigateBack: () -> Unit
) {
    // scaffoldPadding holds the space the top bar takes, and applying it to the Box keeps the
    // content from being drawn under the bar.
    Scaffold(
        modifier = Modifier.fillMaxHeight(),
        topBar = { TopBar(navigateBack) },
        content = { scaffoldPadding ->
            Box(modifier = Modifier.padding(scaffoldPadding)) {
                ScaffoldContent(
                    state = state
                )
            }
        },
    )
}

@Composable
private fun TopBar(navigateBack: () -> Unit) {
    // statusBarsPadding pushes the bar below the system status bar, and zero elevation draws it
    // flat with no shadow. The test tag lets UI tests find the bar.
    TopAppBar(
        title = stringResource(SlotConstants.pay_to_details_title),
        modifier = Modifier.statusBarsPadding()
            .testTag("pay_to_top_app_bar"),
        primaryNavIcon = painterResource(AttributeIdsF.ic_back),
        primaryNavContentDescription = stringResource(ViewStyles.back_content_description),
        elevation = 0.dp,
        onPrimaryNavClick = navigateBack,
    )
}

@Composable
@Preview
private fun ScreenPreview() {
    // The cells read theme values such as EufemiaTheme.colors, so the preview has to be wrapped in
    // the theme to render.
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        // The state uses the Visible variant so the preview shows filled-in details rather than an
        // empty screen.
        PayToDetailsScreen(
            state = PayToDetailsState(
                RecipientVisibility.Visible(
                    "Anna Muster",
                    "Euro (EUR)",
                    "DE481234567890871234",
                    "Strasse 10, 123456 Berlin, Germany"
                )
            ),
            navigateBack = {}
        )
    }
}
