/*
 * Builds the recipient address screen for an international payment from a scaffold with a top bar,
 * a scrollable content area and a bottom bar. The screen keeps no state of its own: it renders
 * whatever RecipientAddressState it is given and forwards every user action to the caller through
 * the lambdas. The caller must feed edits back as a new state for typed text to show. A preview
 * renders the screen with sample address data inside the app theme.
 */
package no.mivarex.minbank.features.payments.international.recipientaddress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.international.newrecipient.state.RecipientAddress
import no.mivarex.minbank.features.payments.international.recipientaddress.content.ScaffoldContent
import no.mivarex.tetris.library.components.appbar.BottomAppBar
import no.mivarex.tetris.library.components.appbar.ButtonType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold
import saveaddress.RecipientAddressState
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import view.styles.ViewStyles

/**
 * Entry composable for recipient address section
 * */
@Composable
internal fun RecipientAddressScreen(
    recipientAddressUiState: RecipientAddressState,
    navigateToCountrySelection: () -> Unit,
    onAddressLine1Change: (String) -> Unit,
    onAddressLine2Change: (String) -> Unit,
    onAddressLine3Change: (String) -> Unit,
    navigateBack: () -> Unit,
    saveAddress: () -> Unit,
) = Scaffold(
    modifier =
    Modifier
        .fillMaxSize(),
    topBar = {
        TopBar(
            navigateBack = navigateBack,
        )
    },
    bottomBar = { BottomBar(saveAddress) },
) { scaffoldPaddingValues ->
    Box(modifier = Modifier.padding(scaffoldPaddingValues)) {
        // The scaffold's padding values are applied to the Box around the content so that the top
        // and bottom bars do not cover the form.
        ScaffoldContent(
            uiState = recipientAddressUiState,
            navigateToCountrySelection = navigateToCountrySelection,
            onAddressLine1Change = onAddressLine1Change,
            onAddressLine2Change = onAddressLine2Change,
            onAddressLine3Change = onAddressLine3Change,
        )
    }
}

/**
 * Draws a flat (zero elevation) bar on the theme background, padded below the status bar, whose
 * back icon calls navigateBack; the test tag lets UI tests find it.
 */
@Composable
private fun TopBar(
    navigateBack: () -> Unit,
) = TopAppBar(
    modifier =
    Modifier
        .statusBarsPadding()
        .testTag(tag = "recipient_address_top_bar"),
    title = stringResource(SlotConstants.recipientAddressTitle),
    primaryNavIcon = painterResource(AttributeIdsF.backArrow),
    primaryNavContentDescription = (stringResource(ViewStyles.secondaryTint)),
    onPrimaryNavClick = navigateBack,
    backgroundColor = EufemiaTheme.colors.background,
    elevation = 0.dp,
)

/**
 * Shows a single primary button on the right, which calls saveAddress directly; any checking of
 * the entered address is up to that callback.
 */
@Composable
private fun BottomBar(saveAddress: () -> Unit) = BottomAppBar(
    modifier = Modifier.fillMaxWidth().testTag(tag = "recipient_address_bottom_bar"),
    rightButton =
    ButtonType.ButtonPrimary(
        title = stringResource(SlotConstants.saveButtonText),
        onClick = saveAddress,
    ),
    containerColor = EufemiaTheme.colors.background,
)

/**
 * Only for the IDE preview, not for runtime use.
 */
@Preview(showBackground = true)
@Composable
private fun ScreenPreview() {
    // Only the address is set here; every other field of the state keeps its default.
    val recipientAddressUiState =
        RecipientAddressState(
            address =
            RecipientAddress(
                address1 = "Strasse 10",
                address2 = "123456",
                address3 = "Berlin",
            ),
        )
    // The screen's bars read EufemiaTheme.colors, so the preview must be wrapped in EufemiaTheme
    // to render.
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        // Every callback is a no-op, so edits and clicks in the preview change nothing.
        RecipientAddressScreen(
            recipientAddressUiState = recipientAddressUiState,
            navigateToCountrySelection = {},
            onAddressLine1Change = {},
            onAddressLine3Change = {},
            onAddressLine2Change = {},
            navigateBack = {},
            saveAddress = {},
        )
    }
}
