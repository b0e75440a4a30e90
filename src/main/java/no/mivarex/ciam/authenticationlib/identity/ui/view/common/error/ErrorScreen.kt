/*
 * Renders a full-screen authentication error page from an ErrorViewModel state: a top bar with a
 * back icon, the logo, a centred title and message, a primary back button and an error code
 * caption. The nav icon and the button both call the same onBackClicked, so the caller decides
 * what going back does. The state supplies string resource ids for the title and message plus the
 * code string, and these are resolved here with stringResource. A private preview wraps the screen
 * in EufemiaTheme with the authentication overlay.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.common.error

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign

import no.mivarex.ciam.authenticationlib.identity.ui.view.common.LogoImage
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.appbar.AppBarType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold

import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

import no.mivarex.minbank.R

import no.mivarex.ciam.authenticationlib.identity.ui.view.common.error.ErrorViewModel.State as ErrorState

/**
 * The screen holds no state of its own. It reads only the passed state and logoRes, and it reports
 * back events through onBackClicked.
 */
@Composable
fun ErrorScreen(
    onBackClicked: () -> Unit,
    state: ErrorState,
    @DrawableRes logoRes: Int,
) {
    // The content lambda discards the padding argument it receives and applies only the fixed
    // Dimens padding set on the column below.
    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        topBar = {
            TopAppBar(
                title = "",
                // The app bar is hidden from accessibility services
                modifier = Modifier
                    .statusBarsPadding()
                    .clearAndSetSemantics { }
                    .testTag("auth_error_screen_top_app_bar"),
                primaryNavIcon = painterResource(id = R.drawable.ic_back),
                type = AppBarType.STANDARD,
                onPrimaryNavClick = onBackClicked,
            )
        },
        content = { _ ->
            Column(
                modifier = Modifier
                    .padding(
                        start = Dimens.INSTANCE.large.dp,
                        end = Dimens.INSTANCE.large.dp,
                        top = Dimens.INSTANCE.medium.dp,
                        bottom = Dimens.INSTANCE.small.dp
                    )
                    .fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The null contentDescription makes screen readers skip the logo. With
                // SpaceBetween on the outer column, this logo sits at the top and the error code
                // caption sits at the bottom, with the text block and the button spaced evenly
                // between them.
                LogoImage(
                    modifier = Modifier
                        .testTag("auth_error_screen_logo"),
                    logoRes = logoRes,
                    contentDescription = null
                )

                // The title and message are grouped here so that SpaceBetween treats them as one
                // child, keeping only the xsmall spacer between them.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(state.errorTitle),
                        style = EufemiaTheme.typography.titleEmphasized,
                        color = EufemiaTheme.colors.textPrimary,
                        modifier = Modifier.fillMaxWidth()
                            .testTag("auth_error_screen_title_text"),
                        textAlign = TextAlign.Center,
                    )

                    Spacer(modifier = Modifier.height(Dimens.INSTANCE.xsmall.dp))

                    Text(
                        text = stringResource(state.errorMessage),
                        style = EufemiaTheme.typography.body,
                        color = EufemiaTheme.colors.textPrimary,
                        modifier = Modifier.fillMaxWidth()
                            .testTag("auth_error_screen_message_text"),
                        textAlign = TextAlign.Center,
                    )
                }

                // Because the app bar's semantics are cleared, screen readers can reach the back
                // action only through this button.
                EufemiaButtonPrimary(
                    text = stringResource(R.string.error_screen_back_button),
                    onClick = onBackClicked,
                    modifier = Modifier.testTag("auth_error_screen_back_button"),
                )

                // The error code is passed as the format argument of error_screen_error_code. With
                // the preview state, "5000" fills that slot.
                Text(
                    text = stringResource(
                        R.string.error_screen_error_code,
                        state.errorCode
                    ),
                    style = EufemiaTheme.typography.caption,
                    color = EufemiaTheme.colors.textPrimary,
                    modifier = Modifier.fillMaxWidth()
                        .testTag("auth_error_screen_error_code_text"),
                    textAlign = TextAlign.Center,
                )
            }
        },
    )
}

/**
 * The loyalty program is a parameter so the screen can be shown under each program's theme, always
 * with the authentication overlay.
 */
@Composable
private fun ErrorScreenPreview(loyaltyProgram: LoyaltyProgram) {
    EufemiaTheme(
        overlayType = OverlayType.AUTHENTICATION,
        loyaltyProgram = loyaltyProgram,
    ) {
        // The sample state uses the error_screen_title and error_screen_message strings, code
        // "5000" and R.drawable.logo.
        ErrorScreen(
            onBackClicked = {},
            state = ErrorState(
                errorTitle = R.string.error_screen_title,
                errorMessage = R.string.error_screen_message,
                errorCode = "5000",
            ),
            logoRes = R.drawable.logo
        )
    }
}
