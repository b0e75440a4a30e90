/*
 * Draws a progress circle with one or two centred, single-line labels inside it. The caller's
 * modifier gets merged semantics and a test tag, then goes to ProgressCircle along with the
 * progress value, colours, stroke width and direction. The labels are passed as ProgressCircle's
 * content lambda, stacked in a column from the top.
 */
package no.mivarex.tetris.library.components.progressbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun ProgressCircleWithText(
    progress: Float,
    direction: ProgressDirection,
    trackColor: Color,
    progressColor: Color,
    topText: String,
    modifier: Modifier = Modifier,
    topTextStyle: TextStyle = EufemiaTheme.typography.primaryText.copy(
        color = EufemiaTheme.colors.text
    ),
    bottomText: String = "",
    bottomTextStyle: TextStyle = EufemiaTheme.typography.secondaryText.copy(
        color = EufemiaTheme.colors.text
    ),
    color: Color = EufemiaTheme.colors.progress,
    strokeWidth: Dp = 6.dp
) {
    // Merging descendants makes accessibility services treat the circle and both labels as one
    // node, and the tag lets UI tests find that node.
    val progressBarSemanticsModifier = modifier
        .semantics(mergeDescendants = true) {}
        .testTag("progressWithTextBox")

    // Only this call receives the caller's modifier, so size or padding set by the caller applies
    // to the circle, not to the labels.
    ProgressCircle(
        percentage = progress,
        backgroundArcColor = trackColor,
        fillColor = progressColor,
        strokeWidth = strokeWidth,
        direction = direction,
        modifier = progressBarSemanticsModifier,
        backgroundFilledCircleColor = color
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Setting softWrap to false with maxLines 1 keeps each label on a single line and cuts
            // long text with an ellipsis instead of wrapping it.
            Text(
                modifier = Modifier.testTag("topText"),
                text = topText,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = topTextStyle
            )


            // Blank bottom text, such as the empty default or only spaces, leaves out the second
            // Text, so the column holds just the top label.
            if (!bottomText.isBlank()) {
                Text(
                    modifier = Modifier.testTag("bottomText"),
                    text = bottomText,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = bottomTextStyle
                )
            }

        }

    }

}
