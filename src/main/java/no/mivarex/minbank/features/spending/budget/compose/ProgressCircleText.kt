/*
 * Draws a progress circle labelled with the state's text, reusing the direction and colour helpers
 * so both circle variants match for a given theme.
 */
package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.progressbar.ProgressCircleWithText

@Composable
fun ProgressCircleText(
    state: ProgressCircleState.ProgressCircleText,
    modifier: Modifier
) {
    ProgressCircleWithText(
        progress = state.percentage,
        direction = getProgressDirection(state.theme),
        trackColor = getBackgroundColor(state.theme),
        progressColor = getFillColor(state.theme),
        topText = state.text,
        modifier = modifier
    )
}

/**
 * The preview wraps an empty body in the standard overlay theme, so it renders no progress circle.
 */
@Preview
@Composable
fun ProgressCircleTextPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD
    ) {

    }
}
