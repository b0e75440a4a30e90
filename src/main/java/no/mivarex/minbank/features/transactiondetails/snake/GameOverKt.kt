/*
 * Wraps the GameOver composable in two fixed outcomes. Each builds a UiState.GameOver, draws on
 * the theme surface background and passes a no-op startClicked, so the two differ only in message,
 * snakeLength and gameScore.
 */
package no.mivarex.minbank.features.transactiondetails.snake

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * Fixed sample state for the new-high-score outcome. Because startClicked is empty, tapping does
 * nothing.
 */
internal val gameOverLambda1: @Composable () -> Unit = {
    GameOver(
        state = SnakeViewModel.UiState.GameOver(
            message = "New high score!!",
            snakeLength = 1337,
            highScore = 10,
            gameScore = SnakeViewModel.GameScore.NEW_HIGH_SCORE,
        ),
        modifier = Modifier.background(EufemiaTheme.colors.surface),
        startClicked = {},
    )
}


/**
 * Losing counterpart of gameOverLambda1: snakeLength 1 stays below highScore 10, gameScore is
 * YOU_LOOSE, and the state carries the sorry message instead of the high-score one.
 */
internal val gameOverLambda2: @Composable () -> Unit = {
    GameOver(
        state = SnakeViewModel.UiState.GameOver(
            message = "Sorry, keep trying",
            snakeLength = 1,
            highScore = 10,
            gameScore = SnakeViewModel.GameScore.YOU_LOOSE,
        ),
        modifier = Modifier.background(EufemiaTheme.colors.surface),
        startClicked = {},
    )
}
