/*
 * Builds a screen for entering a payment message reference. It uses a scaffold with three parts: a
 * top bar whose back icon calls navigateBack, a bottom bar whose primary button calls saveMessage,
 * and a body that gets the UI state and passes text edits on through onMessageChange. The screen
 * keeps no state of its own, so the message and its updates stay with the caller.
 */
package no.mivarex.minbank.features.payments.message.compose

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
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
import no.mivarex.tetris.library.components.appbar.BottomAppBar
import no.mivarex.tetris.library.components.appbar.ButtonType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold

import no.mivarex.minbank.R as AccessibilityR
import no.mivarex.minbank.R
import app.message.MessageReferenceUiState

/**
 * Every user action goes upward as a callback, so what saving and going back do depends only on
 * the lambdas the caller passes in.
 */
@Composable
fun MessageReferenceScreen(
    uiState: MessageReferenceUiState,
    onMessageChange: (String) -> Unit,
    navigateBack: () -> Unit,
    saveMessage: () -> Unit
) {
    // Both bars are passed to the scaffold as lambdas, so they are composed inside the scaffold
    // and not at this level.
    Scaffold(
        modifier = Modifier
            .fillMaxHeight(),
        topBar = { TopBar(navigateBack) },
        bottomBar = { BottomBar(saveMessage) },
        content = { paddingValues ->
            ScaffoldContent(
                uiState = uiState,
                onMessageChange = onMessageChange
            )
        },
    )
}

/**
 * The bar has no elevation and uses the theme background, so it looks flat. AccessibilityR and R
 * are both the app's R class under two names.
 */
@Composable
private fun TopBar(navigateBack: () -> Unit) = TopAppBar(
    title = stringResource(R.string.text_message_reference),
    modifier = Modifier
        .fillMaxWidth()
        .testTag("message_reference_top_app_bar"),
    primaryNavIcon = painterResource(R.drawable.ic_navigate_back),
    primaryNavContentDescription = stringResource(AccessibilityR.string.navigate_back),
    backgroundColor = EufemiaTheme.colors.background,
    elevation = 0.dp,
    onPrimaryNavClick = navigateBack
)

/**
 * Only the right slot gets a button. Its onClick is passed straight on, with no check of the
 * message.
 */
@Composable
private fun BottomBar(onClick: () -> Unit) = BottomAppBar(
    modifier = Modifier
        .fillMaxWidth()
        .testTag("message_reference_bottom_app_bar"),
    rightButton = ButtonType.ButtonPrimary(
        title = stringResource(R.string.text_save_message),
        onClick = onClick
    ),
    containerColor = EufemiaTheme.colors.background
)

/**
 * Wrapped in EufemiaTheme because both bars read EufemiaTheme.colors.
 */
@Preview
@Composable
private fun ScreenPreview() = EufemiaTheme(
    overlayType = OverlayType.STANDARD,
    loyaltyProgram = LoyaltyProgram.DEFAULT
) {
    // The sample state holds a message text, and every callback does nothing.
    MessageReferenceScreen(
        uiState = MessageReferenceUiState("Vacation payment"),
        onMessageChange = {},
        navigateBack = {},
        saveMessage = {}
    )
}
