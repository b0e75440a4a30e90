/*
 * Holds fixed composable lambdas for the phone verification screen: a standard top bar, a centered
 * description text, and the screen itself in its default success state. The title and description
 * come from string resources, and no lambda reads outside state, so each draws the same content
 * wherever it is placed.
 */
package no.mivarex.minbank.features.identity.verification

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.constants2.SlotConstants
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.appbar.AppBarType
import no.mivarex.tetris.library.components.appbar.TopAppBar

object VerificationPhoneScreenComposables {
    /**
     * No navigation icons or click handlers are given, so the bar offers no back action.
     */
    val topBarComposable: @Composable () -> Unit = {
        TopAppBar(
            title = stringResource(id = SlotConstants.verificationPhoneTitle),
            modifier = Modifier.fillMaxWidth(),
            primaryNavIcon = null,
            onPrimaryNavClick = null,
            elevation = 0.dp,
            type = AppBarType.STANDARD,
            secondaryNavIcon = null,
        )
    }
    val textComposable: @Composable () -> Unit = {
        Text(
            text = stringResource(id = SlotConstants.verificationPhoneDescription),
            textAlign = TextAlign.Center,
            style = EufemiaTheme.typography.descriptionText(),
        )
    }
    /**
     * Both callbacks are empty, so typing and pressing the button change nothing.
     */
    val screenComposable: @Composable () -> Unit = {
        VerificationPhoneScreen(
            uiState = VerificationPhoneViewModel.UiState.Success(),
            onPhoneValueChanged = {},
            onButtonClicked = {},
        )
    }
}
