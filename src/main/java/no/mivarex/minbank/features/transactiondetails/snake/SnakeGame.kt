/*
 * Draws a snake game on a 16 by 16 grid and turns taps on four arrow buttons into the caller's
 * direction callbacks, each with haptic feedback. SnakeGame places Board and Controller in one
 * Box. Board reads a GameRunning state, where the snake cells and the food are column and row
 * pairs, and places each one by offsetting it from the grid's top-left corner. The composables
 * keep no game state of their own, so every frame comes from the state passed in and redraws when
 * a new one arrives. The previews build a fixed three-cell snake so the board can render without a
 * view model.
 */
package no.mivarex.minbank.features.transactiondetails.snake

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min

import app.ui.dimens.Dimens
import icons.EufemiaIcons

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType

@Composable
fun Board(
    state: SnakeViewModel.UiState,
) {
    // The cast throws ClassCastException for any other UiState subtype, so callers must pass only
    // GameRunning here.
    val gameState = state as SnakeViewModel.UiState.GameRunning
    BoxWithConstraints(
        modifier = Modifier
            .padding(16.dp),
    ) {
        // Takes the shorter side, capped at 600dp, so the square board fits both ways. For
        // example, maxWidth 360dp and maxHeight 700dp give a 360dp board with 22.5dp cells, while
        // a 900dp by 1200dp tablet area is capped to 600dp with 37.5dp cells.
        val width = if (maxWidth < maxHeight) {
            min(600.dp, maxWidth)
        } else {
            min(600.dp, maxHeight)
        }
        // The board is a 16 x 16 grid of cells
        val cellSize = width / 16
        // Cells are not inset by this border, so cells in the outer rows and columns are drawn
        // over the 2dp line.
        val border = 2.dp
        Box(
            modifier = Modifier
                .size(width)
                .border(border, EufemiaTheme.colors.primary),
        )

        // The food's column and row are scaled by the cell size. Food at (8, 8) with 22.5dp cells
        // is drawn at x = 180dp, y = 180dp.
        Icon(
            painterResource(gameState.foodImage),
            contentDescription = null,
            modifier = Modifier
                .offset(
                    x = cellSize * gameState.foodLocation.first.toFloat(),
                    y = cellSize * gameState.foodLocation.second.toFloat(),
                )
                .size(cellSize),
            tint = EufemiaTheme.colors.onPrimary,
        )

        // Each segment is its own rounded box, offset the same way as the food. Box stacks later
        // children on top, so segments cover the food icon if they share a cell. An empty list
        // draws only the border and the food.
        gameState.snake.forEach { cell ->

            Box(
                modifier = Modifier
                    .offset(
                        x = cellSize * cell.first.toFloat(),
                        y = cellSize * cell.second.toFloat(),
                    )
                    .size(cellSize)
                    .background(color = EufemiaTheme.colors.primary, shape = RoundedCornerShape(4.dp)),
            )
        }
    }
}

@Composable
fun Controller(
    onUpClicked: () -> Unit,
    onDownClicked: () -> Unit,
    onLeftClicked: () -> Unit,
    onRightClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Spacer reuses this size, so the left and right buttons sit one button-width apart and
    // form a cross under the up button.
    val sideModifier = Modifier.size(64.dp)
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // All four buttons use the same right-pointing arrow, rotated by graphicsLayer, where
        // positive angles turn clockwise: -90 points up, -180 left, 0 right and 90 down.
        IconButton(onClick = onUpClicked) {
            Icon(
                painterResource(id = EufemiaIcons.arrowRight),
                contentDescription = null,
                modifier = sideModifier.graphicsLayer { rotationZ = -90f },
                tint = EufemiaTheme.colors.primary,
            )
        }
        Row {
            IconButton(onClick = onLeftClicked) {
                Icon(
                    painterResource(id = EufemiaIcons.arrowRight),
                    contentDescription = null,
                    modifier = sideModifier.graphicsLayer { rotationZ = -180f },
                    tint = EufemiaTheme.colors.primary,
                )
            }

            Spacer(sideModifier)
            IconButton(onClick = onRightClicked) {
                Icon(
                    painterResource(id = EufemiaIcons.arrowRight),
                    contentDescription = null,
                    modifier = sideModifier,
                    tint = EufemiaTheme.colors.primary,
                )
            }
        }
        IconButton(onClick = onDownClicked) {
            Icon(
                painterResource(id = EufemiaIcons.arrowRight),
                contentDescription = null,
                modifier = sideModifier.graphicsLayer { rotationZ = 90f },
                tint = EufemiaTheme.colors.primary,
            )
        }
    }
}

@Preview
@Composable
fun ControllerPreview() {
    // The controller reads EufemiaTheme.colors, so the preview needs the theme around it to
    // resolve the tint.
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        Controller(
            onUpClicked = {},
            onDownClicked = {},
            onLeftClicked = {},
            onRightClicked = {},
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Preview
@Composable
fun SnakeBoardPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        // remember keeps the same list across recompositions of the preview.
        val snakeBody = remember {
            mutableStateListOf(
                Pair(8, 4),
                Pair(8, 5),
                Pair(8, 6),
            )
        }
        // The snake sits in column 8, rows 4 to 6, heading down toward food two cells below at (8,
        // 8).
        val state = SnakeViewModel.UiState.GameRunning(
            foodLocation = Pair(8, 8),
            foodImage = EufemiaIcons.Loyalty,
            snake = snakeBody,
            currentDirection = SnakeViewModel.SnakeDirection.DOWN,
            nextDirection = null,
            snakeLength = 3,
            snakeEatFood = false,
        )

        Board(state)
    }
}

@Preview
@Composable
fun SnakeBoardPreview_FOLDABLE() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        val snakeBody = remember {
            mutableStateListOf(
                Pair(8, 4),
                Pair(8, 5),
                Pair(8, 6),
            )
        }
        val state = SnakeViewModel.UiState.GameRunning(
            foodLocation = Pair(8, 8),
            foodImage = EufemiaIcons.Loyalty,
            snake = snakeBody,
            currentDirection = SnakeViewModel.SnakeDirection.DOWN,
            nextDirection = null,
            snakeLength = 3,
            snakeEatFood = false,
        )
        Board(state)
    }
}

@Preview
@Composable
fun SnakeBoardPreview_Tablet() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        val snakeBody = remember {
            mutableStateListOf(
                Pair(8, 4),
                Pair(8, 5),
                Pair(8, 6),
            )
        }
        val state = SnakeViewModel.UiState.GameRunning(
            foodLocation = Pair(8, 8),
            foodImage = EufemiaIcons.Loyalty,
            snake = snakeBody,
            currentDirection = SnakeViewModel.SnakeDirection.DOWN,
            nextDirection = null,
            snakeLength = 3,
            snakeEatFood = false,
        )
        Board(state)
    }
}

@Composable
fun SnakeGame(
    state: SnakeViewModel.UiState.GameRunning,
    modifier: Modifier = Modifier,
    onUpClicked: () -> Unit,
    onDownClicked: () -> Unit,
    onLeftClicked: () -> Unit,
    onRightClicked: () -> Unit,
) {
    // One haptic handle serves both the eat signal below and the button taps in every wrapper.
    val hapticFeedback = LocalHapticFeedback.current
    // This call runs during composition, so it fires on every recomposition while snakeEatFood
    // stays true.
    if (state.snakeEatFood) {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    }
    // Box stacks its children, not in sequence, so the Spacer does not push the Board down. Board
    // and Spacer both align TopCenter, and only Controller is moved to the bottom.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter,
    ) {
        Spacer(
            modifier = Modifier.height(Dimens.INSTANCE.large.dp),
        )
        Board(state)
        // Each wrapper plays haptic feedback before forwarding, so every tap vibrates whatever the
        // caller's callback does with it.
        Controller(
            onUpClicked = {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onUpClicked()
            },
            onDownClicked = {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onDownClicked()
            },
            onLeftClicked = {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onLeftClicked()
            },
            onRightClicked = {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onRightClicked()
            },
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}
