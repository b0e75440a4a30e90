/*
 * Supplies fixed inputs for two composables: the Controller on its own, and SnakeGame fed a
 * GameRunning state. Every SnakeGame lambda passes no-op direction callbacks, so taps never change
 * the state, and each one draws on the theme surface background.
 */
package no.mivarex.minbank.features.transactiondetails.snake

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.constants2.AttributeIdsF
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * Controller alone with empty callbacks. Direction taps have no effect.
 */
internal val snakeGameLambda1: @Composable () -> Unit = {
    Controller(
        onUpClicked = { },
        onDownClicked = { },
        onLeftClicked = { },
        onRightClicked = { },
    )
}


/**
 * Single-point snake at 7 to 7 heading RIGHT with the food at 5 to 5. The food image follows
 * AttributeIdsF.snakeSpeed, so changing that value changes this state too.
 */
internal val snakeGameLambda2: @Composable () -> Unit = {
    SnakeGame(
        state = SnakeViewModel.UiState.GameRunning(
            foodLocation = 5 to 5,
            foodImage = AttributeIdsF.snakeSpeed,
            snake = listOf(7 to 7),
            currentDirection = SnakeViewModel.SnakeDirection.RIGHT,
            nextDirection = null,
            snakeLength = 2,
            snakeEatFood = false,
        ),
        modifier = Modifier.background(EufemiaTheme.colors.surface),
        onUpClicked = {},
        onDownClicked = {},
        onLeftClicked = {},
        onRightClicked = {},
    )
}


/**
 * Matches snakeGameLambda2 field for field: nextDirection is null, so no turn is queued, and
 * snakeEatFood is false. A change to this shared state has to be copied into all three SnakeGame
 * lambdas to keep them alike.
 */
internal val snakeGameLambda3: @Composable () -> Unit = {
    SnakeGame(
        state = SnakeViewModel.UiState.GameRunning(
            foodLocation = 5 to 5,
            foodImage = AttributeIdsF.snakeSpeed,
            snake = listOf(7 to 7),
            currentDirection = SnakeViewModel.SnakeDirection.RIGHT,
            nextDirection = null,
            snakeLength = 2,
            snakeEatFood = false,
        ),
        modifier = Modifier.background(EufemiaTheme.colors.surface),
        onUpClicked = {},
        onDownClicked = {},
        onLeftClicked = {},
        onRightClicked = {},
    )
}


/**
 * Third copy of the same GameRunning state. The head sits at 7 to 7 and the food at 5 to 5, so
 * they differ by 2 in both coordinates and the food is not next to the head.
 */
internal val snakeGameLambda4: @Composable () -> Unit = {
    SnakeGame(
        state = SnakeViewModel.UiState.GameRunning(
            foodLocation = 5 to 5,
            foodImage = AttributeIdsF.snakeSpeed,
            snake = listOf(7 to 7),
            currentDirection = SnakeViewModel.SnakeDirection.RIGHT,
            nextDirection = null,
            snakeLength = 2,
            snakeEatFood = false,
        ),
        modifier = Modifier.background(EufemiaTheme.colors.surface),
        onUpClicked = {},
        onDownClicked = {},
        onLeftClicked = {},
        onRightClicked = {},
    )
}
