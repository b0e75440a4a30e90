package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.progressbar.ProgressCircleWithText

/**
 * Uses the same theme mappers as ProgressCircleIcon, so both circles match for a theme.
 */
@Composable
fun ProgressCircleText(
    state: ProgressCircleState.ProgressCircleText,
    modifier: Modifier
) {
    // The arguments are positional, so their order must follow ProgressCircleWithText's
    // parameters.
    ProgressCircleWithText(
        state.percentage,
        getProgressDirection(state.theme),
        getFillColor(state.theme),
        getBackgroundColor(state.theme),
        state.text,
        modifier = modifier
    )
}

@Preview
@Composable
fun ProgressCircleTextPreview() {
    EufemiaTheme(
        overlayColor = OverlayType.STANDARD
    ) {

    }
}
