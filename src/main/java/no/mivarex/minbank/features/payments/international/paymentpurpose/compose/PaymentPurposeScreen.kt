/*
 * Builds the international payment purpose screen as a stateless composable. The caller supplies a
 * PaymentPurposeUiState and callbacks, and a Scaffold lays out a back-navigating top bar, a bottom
 * bar with a continue button, and ScaffoldContent. Description edits and purpose selections are
 * passed straight to ScaffoldContent, and the button's enabled state is taken from
 * uiState.isValid() on each recomposition.
 */
package no.mivarex.minbank.features.payments.international.paymentpurpose.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import common.CommonStrings
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.appbar.BottomAppBar
import no.mivarex.tetris.library.components.appbar.ButtonType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold
import resources.DrawablesC
import resources.StringsC
import app.payments.codes.PaymentPurposeUiState

/**
 * Nothing here keeps state. Every user action goes back out through a callback, so the caller must
 * supply a new uiState for a change to appear on screen.
 */
@Composable
fun PaymentPurposeScreen(
    uiState: PaymentPurposeUiState,
    onDescriptionChange: (String) -> Unit,
    navigateBack: () -> Unit,
    confirmClicked: () -> Unit,
    onPurposeItemSelected: (Int) -> Unit,
) {
    // ScaffoldContent gets the scaffold's paddingValues so its content is inset by the space the
    // top and bottom bars take up.
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            TopBar(navigateBack = navigateBack)
        },
        bottomBar = {
            BottomBar(
                onClick = confirmClicked,
                isEnabled = uiState.isValid()
            )
        },
        content = { paddingValues ->
            ScaffoldContent(
                Modifier.padding(paddingValues),
                uiState = uiState,
                onDescriptionChange = onDescriptionChange,
                onPurposeItemSelected = onPurposeItemSelected
            )
        }
    )
}

@Composable
private fun TopBar(navigateBack: () -> Unit) {
    // statusBarsPadding pushes the bar below the system status bar. The test tag lets UI tests
    // find it.
    TopAppBar(
        modifier = Modifier
            .statusBarsPadding()
            .testTag("payment_purpose_top_app_bar"),
        title = stringResource(id = StringsC.payment_purpose_title),
        primaryNavIcon = painterResource(id = DrawablesC.tetris_ic_arrow_left),
        primaryNavContentDescription = stringResource(id = CommonStrings.common_back_a11y),
        backgroundColor = EufemiaTheme.colors.primarySurfaceBgLighter,
        elevation = 0.dp,
        onPrimaryNavClick = navigateBack,
    )
}

/**
 * The button's isEnabled flag comes from uiState.isValid(), so confirmClicked can fire from here
 * only while the state is valid.
 */
@Composable
private fun BottomBar(onClick: () -> Unit, isEnabled: Boolean) {
    BottomAppBar(
        modifier = Modifier
            .fillMaxSize()
            .testTag("payment_purpose_bottom_app_bar"),
        rightButton = ButtonType.ButtonPrimary(
            title = stringResource(StringsC.payment_purpose_continue),
            onClick = onClick,
            isEnabled = isEnabled
        ),
        containerColor = EufemiaTheme.colors.primarySurfaceBgLighter
    )
}

/**
 * Renders the screen with an empty declarationCodes list inside EufemiaTheme, which supplies the
 * EufemiaTheme.colors that both bars read.
 */
@Composable
private fun ScreenPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        // All callbacks are no-ops, so interacting with this rendering never changes its state.
        PaymentPurposeScreen(
            uiState = PaymentPurposeUiState(declarationCodes = emptyList()),
            onDescriptionChange = {},
            navigateBack = {},
            confirmClicked = {},
            onPurposeItemSelected = {}
        )
    }
}
