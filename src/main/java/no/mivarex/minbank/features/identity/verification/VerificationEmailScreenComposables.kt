/*
 * Holds fixed composable lambdas for the email verification screen. One is a standard top bar
 * titled from a string resource, with no navigation icons and no elevation. The other is the
 * screen itself in its default success state. Neither lambda reads outside state, so each draws
 * the same content wherever it is placed.
 */
package no.mivarex.minbank.features.identity.verification

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.constants2.SlotConstants
import no.mivarex.tetris.library.components.appbar.AppBarType
import no.mivarex.tetris.library.components.appbar.TopAppBar

object VerificationEmailScreenComposables {
    val topBarComposable: @Composable () -> Unit = {
        TopAppBar(
            title = stringResource(id = SlotConstants.verificationEmailTitle),
            modifier = Modifier.fillMaxWidth(),
            primaryNavIcon = null,
            onPrimaryNavClick = null,
            elevation = 0.dp,
            type = AppBarType.STANDARD,
            secondaryNavIcon = null,
        )
    }
    /**
     * The button handler is empty, so clicks here have no effect.
     */
    val screenComposable: @Composable () -> Unit = {
        VerificationEmailScreen(
            uiState = VerificationEmailViewModel.ViewState.Success(),
            onButtonClicked = {},
            maxLength = 79,
        )
    }
}
