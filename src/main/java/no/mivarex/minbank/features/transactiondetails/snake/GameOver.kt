/*
 * Draws the snake game's game-over screen from a GameOver UI state: the message, the final score
 * taken from the snake's length and, only when the result is YOU_LOOSE, the high score. A primary
 * button follows, and its label also depends on the result. The click is handed straight to
 * startClicked, so restarting is left to the caller. Two previews render the NEW_HIGH_SCORE and
 * YOU_LOOSE branches.
 */
package no.mivarex.minbank.features.transactiondetails.snake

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
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType

@Composable
fun GameOver(
    state: SnakeViewModel.UiState.GameOver,
    modifier: Modifier = Modifier,
    startClicked: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Large spacers above the text block and above the button keep the content away from
        // surrounding layout.
        Spacer(Modifier.height(Dimens.INSTANCE.large.dp))

        Text(
            modifier = Modifier.padding(bottom = Dimens.INSTANCE.xsmall.dp),
            text = state.message,
            style = EufemiaTheme.typography.body,
            color = EufemiaTheme.colors.textColor,
        )
        // The score is the snake's length, converted to text and inserted into the formatted
        // string resource.
        Text(
            modifier = Modifier.padding(bottom = Dimens.INSTANCE.xsmall.dp),
            text = stringResource(SlotConstants.gameOverScore, state.snakeLength.toString()),
            style = EufemiaTheme.typography.body,
            color = EufemiaTheme.colors.textColor,
        )
        // The high-score row appears only on a loss; for any other gameScore it is left out.
        if (state.gameScore == SnakeViewModel.GameScore.YOU_LOOSE) {
            Text(
                modifier = Modifier.padding(bottom = Dimens.INSTANCE.xsmall.dp),
                text = stringResource(SlotConstants.gameOverHighScore, state.highScore.toString()),
                style = EufemiaTheme.typography.body,
                color = EufemiaTheme.colors.textColor,
            )
        }

        Spacer(Modifier.height(Dimens.INSTANCE.large.dp))
        // The same check picks the label, so any value other than YOU_LOOSE gets the start text.
        val buttonText = if (state.gameScore == SnakeViewModel.GameScore.YOU_LOOSE) {
            stringResource(SlotConstants.gameOverLostButton)
        } else {
            stringResource(SlotConstants.gameOverStartButton)
        }
        EufemiaButtonPrimary(
            text = buttonText,
            onClick = startClicked,
        )
    }

}

@Preview
@Composable
fun GameOverPreview_NewHighScore() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        // Length 20 above high score 15 with NEW_HIGH_SCORE shows no high-score row and the start
        // label.
        GameOver(
            state = SnakeViewModel.UiState.GameOver(
                message = "Game Over",
                snakeLength = 20,
                highScore = 15,
                gameScore = SnakeViewModel.GameScore.NEW_HIGH_SCORE,
            ),
            startClicked = {},
        )
    }
}

@Preview
@Composable
fun GameOverPreview_YouLoose() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        // Length 15 below high score 20 with YOU_LOOSE shows the high-score row and the
        // lost-button label.
        GameOver(
            state = SnakeViewModel.UiState.GameOver(
                message = "Game Over",
                snakeLength = 15,
                highScore = 20,
                gameScore = SnakeViewModel.GameScore.YOU_LOOSE,
            ),
            startClicked = {},
        )
    }
}
