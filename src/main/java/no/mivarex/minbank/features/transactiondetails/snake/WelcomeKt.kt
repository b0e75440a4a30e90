package no.mivarex.minbank.features.transactiondetails.snake

import androidx.compose.runtime.Composable

/**
 * Fixed Score state with max 1337. Taps are ignored because onClick is empty.
 */
internal val welcomeLambda: @Composable () -> Unit = {
    Welcome(
        uiState = SnakeViewModel.UiState.Score(
            max = 1337
        ),
        onClick = { },
    )
}
