package no.mivarex.tetris.library.components.progressbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * Composable displaying a circular progress indicator with a loading spinner.
 *
 * @param modifier Modifier for customizing the layout or appearance.
 * @param size Size of the circular progress indicator.
 * @param strokeWidth Width of the stroke used to draw the progress arc.
 */
@Composable
fun ProgressCircleWithLoading(
    modifier: Modifier = Modifier,
    size: Dp = 32.dp,
    strokeWidth: Dp = 4.dp,
) {
    // Merging descendants makes the spinner and any semantics from the modifier one accessibility
    // node. The size sets the whole spinner, stroke included.
    Box(
        modifier =
            modifier
                .semantics(mergeDescendants = true) {
                }.size(size)
                .testTag("progressWithLoadingBox"),
    ) {
        // No progress value is passed, so the indicator spins indefinitely. It fills the box so
        // that size controls it.
        CircularProgressIndicator(
            modifier = Modifier.fillMaxSize(),
            color = EufemiaTheme.colors.primary,
            strokeWidth = strokeWidth,
        )
    }
}
