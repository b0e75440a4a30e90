/*
 * Draws the international payment activation screen as a full-size scaffold whose top bar offers
 * only a back action and whose body is handed to ScaffoldContent with the current ViewState. The
 * same navigateBack lambda goes to both the back icon and the content, so either one can leave the
 * screen. Two previews render the screen in the inactive and activation-error states inside
 * EufemiaTheme.
 */
package no.mivarex.minbank.features.payments.international.activation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.rememberScaffoldState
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
import no.mivarex.minbank.R
import no.mivarex.minbank.features.payments.international.activation.content.ScaffoldContent
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold

import app.talvovo.ActivationState
import app.talvovo.ViewState

@Composable
fun InternationalPaymentActivationScreen(
    viewState: ViewState,
    navigateBack: () -> Unit,
) {
    // The state is remembered so it survives recomposition of this screen.
    val scaffoldState = rememberScaffoldState()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        state = scaffoldState,
        topBar = { TopBar(navigateBack) },
        snackbarHost = {},
        content = { contentPadding ->
            ScaffoldContent(
                modifier = Modifier.padding(contentPadding),
                viewState = viewState,
                navigateBack = navigateBack
            )
        },
    )
}

@Preview
@Composable
private fun InternationalPaymentActivationScreenPreview_Inactive() {
    val viewState = ViewState(ActivationState.InactiveState.instance)
    EufemiaTheme(
        overlayType = OverlayType.FORMS,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        // The back callback does nothing because a preview has nowhere to navigate.
        InternationalPaymentActivationScreen(viewState) {}
    }
}

@Preview
@Composable
private fun InternationalPaymentActivationScreenPreview_ActivationError() {
    val viewState = ViewState(ActivationState.ActivationErrorState.instance)
    EufemiaTheme(
        overlayType = OverlayType.FORMS,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        InternationalPaymentActivationScreen(viewState) {}
    }
}

@Composable
private fun TopBar(navigateBack: () -> Unit) {
    // The title is empty and the elevation is zero, so the bar shows only the back icon over the
    // theme's top bar colour. The test tag lets UI tests find the bar.
    TopAppBar(
        title = "",
        modifier = Modifier
            .navigationBarsPadding()
            .testTag("international_payment_activation_top_app_bar"),
        primaryNavIcon = painterResource(id = R.drawable.core_back_24),
        primaryNavContentDescription = stringResource(id = R.string.tetris_back),
        backgroundColor = EufemiaTheme.colors.topAppBarBackground,
        elevation = 0.dp,
        onPrimaryNavClick = navigateBack,
    )
}
