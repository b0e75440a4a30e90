package no.mivarex.minbank.features.transactiondetails.snake

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * Fixed sample state for the new-high-score outcome. Because onClick is empty, tapping does
 * nothing.
 */
internal val gameOverLambda1: @Composable () -> Unit = {
    GameOver(
        uiState = SnakeViewModel.UiState.GameOverState(
            gameOverText = "New high score!!",
            gameOverScore = 1337,
            gameOverSeconds = 10,
            gameOverIcon = SnakeViewModel.GameScore.NEW_HIGH_SCORE,
        ),
        textModifier = Modifier.background(EufemiaTheme.colors.d),
        onClick = {},
    )
}


/**
 * Same screen with the YOU_LOOSE outcome and a score of 1, so both icon variants can be compared.
 */
internal val gameOverLambda2: @Composable () -> Unit = {
    GameOver(
        uiState = SnakeViewModel.UiState.GameOverState(
            gameOverText = "Sorry, keep trying",
            gameOverScore = 1,
            gameOverSeconds = 10,
            gameOverIcon = SnakeViewModel.GameScore.YOU_LOOSE,
        ),
        textModifier = Modifier.background(EufemiaTheme.colors.d),
        onClick = {},
    )
}
