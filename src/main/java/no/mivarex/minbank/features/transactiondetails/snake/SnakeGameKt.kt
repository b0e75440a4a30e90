package no.mivarex.minbank.features.transactiondetails.snake

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.constants2.AttributeIdsF
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * Controller alone with empty callbacks. Direction, resume, pause and reset taps have no effect.
 */
internal val snakeGameLambda1: @Composable () -> Unit = {
    Controller(
        onDirectionClicked = { },
        resumeGame = { },
        pauseGame = { },
        resetGame = { },
    )
}


/**
 * Single-point snake at 7 to 7 heading RIGHT with no item coordinate. Speed follows
 * AttributeIdsF.snakeSpeed, so changing that value changes this state too.
 */
internal val snakeGameLambda2: @Composable () -> Unit = {
    SnakeGame(
        uiState = SnakeViewModel.UiState.GameRunning(
            tickCounter = 5 to 5,
            speed = AttributeIdsF.snakeSpeed,
            snakePoints = listOf(7 to 7),
            direction = SnakeViewModel.SnakeDirection.RIGHT,
            itemCoordinate = null,
            msgCount = 2,
            noneMovementLimit = false,
        ),
        boxModifier = Modifier.background(EufemiaTheme.colors.d),
        onDirectionClicked = {},
        onResume = {},
        onPause = {},
        onReset = {},
    )
}


/**
 * Identical to snakeGameLambda2. Edits meant for every copy must be repeated here.
 */
internal val snakeGameLambda3: @Composable () -> Unit = {
    SnakeGame(
        uiState = SnakeViewModel.UiState.GameRunning(
            tickCounter = 5 to 5,
            speed = AttributeIdsF.snakeSpeed,
            snakePoints = listOf(7 to 7),
            direction = SnakeViewModel.SnakeDirection.RIGHT,
            itemCoordinate = null,
            msgCount = 2,
            noneMovementLimit = false,
        ),
        boxModifier = Modifier.background(EufemiaTheme.colors.d),
        onDirectionClicked = {},
        onResume = {},
        onPause = {},
        onReset = {},
    )
}


/**
 * Identical to snakeGameLambda2 and snakeGameLambda3. Keep all three in step.
 */
internal val snakeGameLambda4: @Composable () -> Unit = {
    SnakeGame(
        uiState = SnakeViewModel.UiState.GameRunning(
            tickCounter = 5 to 5,
            speed = AttributeIdsF.snakeSpeed,
            snakePoints = listOf(7 to 7),
            direction = SnakeViewModel.SnakeDirection.RIGHT,
            itemCoordinate = null,
            msgCount = 2,
            noneMovementLimit = false,
        ),
        boxModifier = Modifier.background(EufemiaTheme.colors.d),
        onDirectionClicked = {},
        onResume = {},
        onPause = {},
        onReset = {},
    )
}
