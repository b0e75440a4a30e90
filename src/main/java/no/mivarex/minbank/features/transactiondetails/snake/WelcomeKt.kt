package no.mivarex.minbank.features.transactiondetails.snake

import androidx.compose.runtime.Composable

/**
 * Fixed HighScore state of 1337. Taps are ignored because startClicked is empty.
 */
internal val welcomeLambda: @Composable () -> Unit = {
    Welcome(
        score = SnakeViewModel.UiState.HighScore(
            highScore = 1337
        ),
        startClicked = { },
    )
}
