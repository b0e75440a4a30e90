/*
 * Renders the snake game's start screen as a centred column with a welcome heading, the high score
 * passed in, instructions and a primary button. The screen keeps no state of its own. The score
 * arrives as a HighScore value, and the button only calls the startClicked lambda supplied by the
 * caller. A preview wraps the screen in the Eufemia theme with a sample score.
 */
package no.mivarex.minbank.features.transactiondetails.snake

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.R

@Composable
fun Welcome(score: SnakeViewModel.UiState.HighScore, startClicked: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The top gap comes from the shared Dimens scale, while the gap further down is a fixed
        // size.
        Spacer(Modifier.height(Dimens.INSTANCE.large.dp))
        Text(
            text = stringResource(R.string.snake_welcome),
            color = EufemiaTheme.colors.textPrimary,
            style = EufemiaTheme.typography.subhead,
        )
        // The score is shown through toString, so the preview's 180000 appears as 180000 with no
        // digit grouping.
        Text(
            text = score.highScore.toString(),
            modifier = Modifier.padding(bottom = Dimens.INSTANCE.xsmall.dp),
            color = EufemiaTheme.colors.textPrimary,
            style = EufemiaTheme.typography.titleLarge,
        )
        // This gap is a hard-coded 60dp rather than a Dimens value, so it does not follow changes
        // to the spacing scale.
        Spacer(modifier = Modifier.height(60.dp))
        Text(
            text = stringResource(R.string.snake_instructions),
            modifier = Modifier.padding(bottom = Dimens.INSTANCE.xsmall.dp),
            color = EufemiaTheme.colors.textPrimary,
            style = EufemiaTheme.typography.titleMedium,
        )
        // The label uses the try-again string even on first display, and tapping it only invokes
        // startClicked.
        EufemiaButtonPrimary(stringResource(R.string.snake_try_again), startClicked)
    }
}

@Preview
@Composable
fun WelcomePreview() {
    // The theme wrapper is required because Welcome reads EufemiaTheme colors and typography.
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // The empty trailing lambda serves as startClicked, so the button does nothing in the
        // preview.
        Welcome(SnakeViewModel.UiState.HighScore(180000)) {}
    }
}
