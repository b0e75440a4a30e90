/*
 * Draws a centered, vertically scrollable screen that shows an illustration, a fixed title, a
 * status line and a back button. The status line is the only part that depends on the ViewState:
 * its activationStatus goes through getStatusTitleResId, which turns InactiveState into the
 * inactive text and every other state into the activation error text. The back button only calls
 * the navigateBack callback it receives. Apart from the scroll position remembered for the column,
 * the screen keeps no state of its own.
 */
package no.mivarex.minbank.features.payments.international.activation.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.talvovo.ActivationState
import app.talvovo.ViewState

import app.constants2.AttributeIdsF
import app.constants2.SlotConstants

import app.ui.dimens.Dimens

import no.mivarex.eufemia.compose.components.button.EufemiaButtonSecondary
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType

/**
 * The caller's modifier is used only on the inner Column, not on the Surface or the children, so
 * it sizes and places the whole stack. The Column then adds its own padding and scrolling after
 * it.
 */
@Composable
fun ScaffoldContent(modifier: Modifier = Modifier, viewState: ViewState, navigateBack: () -> Unit) {
    Surface(
        content = {
            Column(
                modifier = modifier.fillMaxSize().padding(Dimens.INSTANCE.small.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image is decorative, so a null contentDescription keeps screen readers from
                // announcing it.
                Image(
                    painter = painterResource(id = AttributeIdsF.activationIllustration),
                    contentDescription = null
                )
                // The title uses a fixed string, so it reads the same for every activation state.
                Text(
                    text = stringResource(SlotConstants.activationTitle),
                    modifier = Modifier.fillMaxWidth().padding(top = Dimens.INSTANCE.large.dp, bottom = Dimens.INSTANCE.small.dp),
                    color = EufemiaTheme.colors.text,
                    style = EufemiaTheme.typography.title,
                    textAlign = TextAlign.Center,
                )
                // The 72 dp bottom padding is a literal value rather than one from Dimens, and it
                // sets the gap between the status text and the button.
                Text(
                    text = stringResource(getStatusTitleResId(viewState.activationStatus)),
                    modifier = Modifier.fillMaxWidth().padding(bottom = 72.dp),
                    color = EufemiaTheme.colors.text,
                    style = EufemiaTheme.typography.body,
                    textAlign = TextAlign.Center
                )
                // The button only invokes navigateBack, so the screen does no navigation of its
                // own.
                EufemiaButtonSecondary(
                    text = stringResource(SlotConstants.backButtonText),
                    onClick = navigateBack,
                    modifier = Modifier.padding(
                        bottom = Dimens.INSTANCE.small.dp
                    )
                )
            }
        }
    )
}

/**
 * The preview wraps the screen in EufemiaTheme with the FORMS overlay and the DEFAULT loyalty
 * program, which supply the colors and typography the screen reads.
 */
@Composable
@Preview
private fun ScaffoldContentPreview() = EufemiaTheme(
    overlayType = OverlayType.FORMS,
    loyaltyProgram = LoyaltyProgram.DEFAULT
) {
    // Passing InactiveState makes the preview show the inactive status text, and any other state
    // would show the error text.
    ScaffoldContent(
        viewState = ViewState(ActivationState.InactiveState.instance),
        navigateBack = {}
    )
}

// Maps the activation status to the string resource describing it.
private fun getStatusTitleResId(activationStatusUiState: ActivationState): Int =
    when (activationStatusUiState) {
        // Any state other than InactiveState reads as the activation error.
        is ActivationState.InactiveState -> SlotConstants.inactiveStatusText
        else -> SlotConstants.activationErrorText
    }
