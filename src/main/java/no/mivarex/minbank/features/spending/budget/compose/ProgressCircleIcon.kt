/*
 * Draws a 64 dp progress circle with an icon. It also holds the theme-to-style mapping shared with
 * ProgressCircleText, where each ProgressTheme picks a fill direction, a fill colour and a track
 * colour. The when expressions cover every enum value, so adding a theme requires a branch in
 * each.
 */
package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.progressbar.ProgressCircleWithIcon
import no.mivarex.tetris.library.components.progressbar.ProgressDirection

@Composable
fun ProgressCircleIcon(
    state: ProgressCircleState.ProgressCircleIcon,
    modifier: Modifier
) {
    ProgressCircleWithIcon(
        progress = state.percentage,
        direction = getProgressDirection(state.theme),
        diameter = 64.dp,
        color = getFillColor(state.theme),
        trackColor = getBackgroundColor(state.theme),
        icon = state.icon,
        modifier = modifier
    )
}

/**
 * INFO and WARNING fill counter-clockwise, and ERROR fills clockwise. It is not composable, so it
 * can be called outside composition.
 */
fun getProgressDirection(theme: ProgressTheme): ProgressDirection {
    return when (theme) {
        ProgressTheme.INFO -> ProgressDirection.COUNTER_CLOCKWISE
        ProgressTheme.WARNING -> ProgressDirection.COUNTER_CLOCKWISE
        ProgressTheme.ERROR -> ProgressDirection.CLOCKWISE
    }
}

/**
 * Track colour comes from the success, warning or error background. It must run inside a
 * composable because it reads EufemiaTheme.
 */
@Composable
fun getBackgroundColor(theme: ProgressTheme): Color {
    return when (theme) {
        ProgressTheme.INFO -> EufemiaTheme.colors.successBackground
        ProgressTheme.WARNING -> EufemiaTheme.colors.warningBackground
        ProgressTheme.ERROR -> EufemiaTheme.colors.errorBackground
    }
}

/**
 * Fill colour pairs with the background for the same theme; for example, WARNING draws warning
 * over warningBackground.
 */
@Composable
fun getFillColor(theme: ProgressTheme): Color {
    return when (theme) {
        ProgressTheme.INFO -> EufemiaTheme.colors.success
        ProgressTheme.WARNING -> EufemiaTheme.colors.warning
        ProgressTheme.ERROR -> EufemiaTheme.colors.error
    }
}
