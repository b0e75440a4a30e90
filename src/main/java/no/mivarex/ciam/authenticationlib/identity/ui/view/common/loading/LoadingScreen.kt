/*
 * Renders a full-screen loading view: a top app bar whose navigation icon calls the caller's
 * onClick, a logo near the top, and below it centred text taken from the given state above a
 * progress circle. The screen keeps no state of its own. It redraws whenever the caller passes a
 * new LoadingViewModel.State, whose loadingText LoadingViewModel fills in. The private preview
 * wraps the screen in the authentication overlay theme for a chosen loyalty program.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.common.loading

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import resources.Drawables
import app.ui.dimens.Dimens

import no.mivarex.ciam.authenticationlib.identity.ui.view.common.LogoImage
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.appbar.AppBarType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.progressbar.ProgressCircleWithLoading
import no.mivarex.tetris.library.components.scaffold.Scaffold

@Composable
fun LoadingScreen(onClick: () -> Unit, state: LoadingViewModel.State, @DrawableRes logo: Int) {
    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        topBar = {
            TopAppBar(
                title = "",
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("auth_loading_screen_top_app_bar"),
                primaryNavIcon = painterResource(id = Drawables.navigationIcon),
                type = AppBarType.STANDARD,
                onPrimaryNavClick = onClick
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(top = Dimens.INSTANCE.large.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription makes accessibility services treat the logo as
                // decorative.
                LogoImage(
                    modifier = Modifier.testTag("auth_loading_screen_logo"),
                    logoRes = logo,
                    contentDescription = null
                )
                // The inner column fills the height left below the logo and centres its children
                // vertically, so the text and spinner sit in the middle of that area, not the
                // middle of the screen.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The default State has an empty loadingText, so no message shows until the
                    // view model sets one.
                    Text(
                        text = state.loadingText,
                        modifier = Modifier
                            .fillMaxWidth().testTag("auth_loading_screen_text"),
                        textAlign = TextAlign.Center,
                        color = EufemiaTheme.colors.textPrimary,
                        style = EufemiaTheme.typography.body
                    )
                    // A small gap separates the message from the progress circle.
                    Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp))
                    // The spinner has a fixed 48 dp size, whatever the screen width.
                    ProgressCircleWithLoading(
                        modifier = Modifier.testTag("auth_loading_screen_progress_circle"),
                        size = 48.dp
                    )
                }
            }
        }
    )
}

/**
 * The preview takes the loyalty program as a parameter so the same screen can be shown under each
 * program's theme. It passes an empty State and a click handler that does nothing.
 */
@Composable
private fun LoadingScreenPreview(program: LoyaltyProgram) {
    EufemiaTheme(
        overlayType = OverlayType.AUTHENTICATION,
        loyaltyProgram = program,
    ) {
        LoadingScreen(
            onClick = {},
            state = LoadingViewModel.State(),
            logo = 0
        )
    }
}
