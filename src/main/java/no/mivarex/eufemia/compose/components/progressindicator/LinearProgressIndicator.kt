/*
 * Draws a determinate progress bar whose height comes from the chosen LinearProgressSize and whose
 * colors come from EufemiaTheme.
 */
package no.mivarex.eufemia.compose.components.progressindicator

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.progressSemantics
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * A linear determinate progress indicator with the given [progress] and [size].
 */
@Composable
fun EufemiaLinearProgressIndicator(
    progress: Float,
    size: LinearProgressSize,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first; Medium yields an 8.dp-tall bar, and progressSemantics
    // reports progress against its default 0 to 1 range.
    LinearProgressIndicator(
        progress = progress,
        modifier = modifier.height(size.getSizeInDp()).progressSemantics(progress),
        color = EufemiaTheme.colors.progress,
        backgroundColor = EufemiaTheme.colors.highlight,
        strokeCap = StrokeCap.Square
    )
}
