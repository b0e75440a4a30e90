package no.mivarex.tetris.library.components.progressbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.ui.model.IconSpec
import no.mivarex.tetris.library.model.orDefaultTint

/**
 * A composable that displays a progress circle with a centered icon.
 *
 * @param progress A float value representing the current progress of the circle.
 * @param direction The direction in which the progress circle fills up.
 * @param diameter The diameter of the circle, excluding the stroke width.
 * @param color The color of the fill in the progress circle.
 * @param trackColor The color of the empty part of the circle.
 * @param icon The icon to be displayed in the center of the progress circle.
 * @param modifier Modifier to apply to the composable.
 * @param iconSize The size of the icon within the circle.
 * @param strokeWidth The width of the stroke used to draw the circle.
 */
@Composable
fun ProgressCircleWithIcon(
    progress: Float,
    direction: ProgressDirection,
    diameter: Dp,
    color: Color,
    trackColor: Color,
    icon: IconSpec,
    modifier: Modifier = Modifier,
    iconSize: Dp = 22.dp,
    strokeWidth: Dp = 6.dp,
) {
    // The box is sized to the diameter plus the stroke width so the stroke fits outside the given
    // diameter. For example, a 40.dp diameter with the default 6.dp stroke gives a 46.dp box.
    // Merging descendants makes the circle and the icon's description one accessibility node.
    Box(
        modifier =
            modifier
                .semantics(mergeDescendants = true) { }
                .size(diameter + strokeWidth)
                .testTag("progressWithIconBox"),
    ) {
        ProgressCircle(
            percentage = progress,
            fillColor = color,
            backgroundArcColor = trackColor,
            backgroundFilledCircleColor = Color.Transparent,
            strokeWidth = strokeWidth,
            direction = direction,
        ) {
            // Width and height are both set to iconSize, so the icon is always square whatever the
            // painter's own size. ProgressCircle's box centres its content.
            Icon(
                painter = painterResource(icon.iconRes),
                contentDescription = icon.contentDescription,
                modifier =
                    Modifier
                        .width(iconSize)
                        .height(iconSize)
                        .testTag("icon"),
                tint = icon.tint.orDefaultTint(),
            )
        }
    }
}
