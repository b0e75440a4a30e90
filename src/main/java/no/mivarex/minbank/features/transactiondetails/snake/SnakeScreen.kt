/*
 * Renders the snake game screen from a SnakeViewModel.UiState: a themed scaffold whose top bar
 * shows a state-dependent title and a back button, above a body chosen by the state's subtype. The
 * screen keeps no state of its own. It forwards the start, direction and back callbacks it
 * receives, and it redraws whenever the caller supplies a new uiState. A preview function renders
 * one running game with no-op callbacks.
 */
package no.mivarex.minbank.features.transactiondetails.snake

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.R
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold

/**
 * Stateless entry point: every recomposition with a new uiState picks the title and the body again
 * from the same value.
 */
@Suppress("CyclomaticComplexMethod", "LongMethod")
@Composable
fun SnakeScreen(
    uiState: SnakeViewModel.UiState,
    startClicked: () -> Unit,
    upClicked: () -> Unit,
    downClicked: () -> Unit,
    leftClicked: () -> Unit,
    rightClicked: () -> Unit,
    onBackClicked: () -> Unit
) {
    EufemiaTheme(OverlayType.STANDARD) {
        // The title is read from the same uiState that selects the body below, so the bar and the
        // body always describe the same state.
        val title = getTitle(uiState = uiState)
        Scaffold(
            modifier = Modifier.fillMaxWidth(),
            topBar = {
                TopAppBar(
                    title = title,
                    modifier = Modifier
                        .statusBarsPadding()
                        .testTag("top_app_bar"),
                    primaryNavIcon = painterResource(id = R.drawable.top_app_bar_symbol_icon_back),
                    primaryNavContentDescription = stringResource(id = R.string.top_app_bar_symbol_icon_back),
                    elevation = 0.dp,
                    onPrimaryNavClick = onBackClicked
                )
            },
            snackbarHost = {}
        ) {
            // Fills the scaffold's content area and paints the theme background behind whichever
            // body the state selects.
            Box(modifier = Modifier
                .fillMaxSize()
                .background(EufemiaTheme.colors.background)) {
                // HighScore, GameOver and GameRunning each pick their own body. start is shared
                // by the first two, and the direction callbacks reach only the running game.
                when (uiState) {
                    is SnakeViewModel.UiState.HighScore -> Welcome(
                        score = uiState,
                        startClicked = startClicked
                    )

                    is SnakeViewModel.UiState.GameOver -> GameOver(
                        state = uiState,
                        startClicked = startClicked
                    )

                    is SnakeViewModel.UiState.GameRunning -> SnakeGame(
                        state = uiState,
                        onUpClicked = upClicked,
                        onDownClicked = downClicked,
                        onLeftClicked = leftClicked,
                        onRightClicked = rightClicked
                    )
                }
            }
        }
    }
}

/**
 * Builds a GameRunning state from positional arguments and passes empty lambdas, so no button in
 * the preview changes anything.
 */
@Composable
fun SnakeScreenPreview() {
    SnakeScreen(
        uiState = SnakeViewModel.UiState.GameRunning(
            Pair(5, 5),
            R.drawable.snake_food,
            listOf(Pair(7, 7)),
            SnakeViewModel.SnakeDirection.RIGHT,
            null,
            2,
            false
        ),
        startClicked = {},
        upClicked = {},
        downClicked = {},
        leftClicked = {},
        rightClicked = {},
        onBackClicked = {}
    )
}

/**
 * Composable because stringResource reads resources from the current composition. Only GameRunning
 * passes a format argument, so a snakeLength of 2 gives "2" to R.string.fremgang.
 */
@Composable
private fun getTitle(uiState: SnakeViewModel.UiState): String {
    // Used as an expression that must return a String, so every UiState subtype needs a branch
    // here.
    return when (uiState) {
        is SnakeViewModel.UiState.HighScore -> stringResource(id = R.string.regler)
        is SnakeViewModel.UiState.GameRunning -> stringResource(
            id = R.string.fremgang,
            uiState.snakeLength.toString()
        )

        is SnakeViewModel.UiState.GameOver -> stringResource(id = R.string.result)
    }
}
