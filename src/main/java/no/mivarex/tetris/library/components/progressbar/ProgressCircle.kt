package no.mivarex.tetris.library.components.progressbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import kotlin.math.ceil
import kotlin.math.roundToInt
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * A progress circle composable that displays a circular progress indicator.
 *
 * @param percentage The percentage of progress to display. Must be a value between 0 and 1.
 * @param backgroundArcColor The color of the background arc.
 * @param fillColor The color of the filled portion of the progress circle.
 * @param backgroundFilledCircleColor The color of the background circle which is filled in
 * @param strokeWidth The width of the progress circle arcs and circles.
 * @param modifier The [Modifier] for this composable.
 * @param content The content to display in the center of the progress circle.
 */
@Composable
fun ProgressCircle(
    percentage: Float,
    fillColor: Color,
    backgroundFilledCircleColor: Color,
    strokeWidth: Dp,
    direction: ProgressDirection,
    modifier: Modifier = Modifier,
    backgroundArcColor: Color = EufemiaTheme.colors.arcBackground(),
    content: @Composable () -> Unit = { },
) {
    // Throws IllegalArgumentException for values outside 0..1, such as 1.2f or -0.1f.
    require(percentage in 0f..1f) { "Percentage must be in the range 0 to 1" }

    // In DrawScope, 0 degrees points to 3 o'clock and angles grow clockwise, so 270 is 12 o'clock.
    // For counter-clockwise, the start moves back so the fill ends at the top. For example, 0.25
    // starts at 180 and sweeps to 270. The second value is used as the test tag.
    val (startAngle, progressCircleDescription) = when (direction) {
        ProgressDirection.CLOCKWISE -> 270f to "clockwise"
        ProgressDirection.COUNTER_CLOCKWISE -> (270f - (360f * percentage)) to "counterClockwise"
    }

    Box(
        modifier = modifier
            .progressSemantics(percentage)
            .sizeIn(minWidth = circleSize.width, minHeight = circleSize.height)
            .drawBehind(
                remember(backgroundArcColor, backgroundFilledCircleColor, startAngle, strokeWidth, fillColor, percentage) {
                    { drawProgressArcs(backgroundArcColor, backgroundFilledCircleColor, startAngle, strokeWidth, fillColor, percentage) }
                },
            )
            .layoutCenter(strokeWidth)
            .testTag(progressCircleDescription),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

private fun DrawScope.drawProgressArcs(
    backgroundArcColor: Color,
    backgroundFilledCircleColor: Color,
    startAngle: Float,
    strokeWidth: Dp,
    fillColor: Color,
    percentage: Float,
) {
    // The stroke is centred on the path, so half of it extends outward on each side. For example,
    // an 80px box with an 8px stroke gives a 72px path, and the stroke's outer edge reaches 40px
    // from the centre.
    val size = kotlin.math.min(this.size.width, this.size.height) - strokeWidth.toPx()
    val drawRadius = size / 2
    val topLeftPosition = Offset(
        center.x - drawRadius,
        center.y - drawRadius,
    )
    // Drawn first so both arcs paint over it. Its radius matches the arc path, so the stroke
    // covers its edge.
    drawCircle(
        color = backgroundFilledCircleColor,
        radius = drawRadius,
        center = this.center,
    )
    // A full 360-degree track sits under the fill arc, with the same start angle.
    drawArc(
        color = backgroundArcColor,
        startAngle = startAngle,
        sweepAngle = 360f,
        useCenter = false,
        topLeft = topLeftPosition,
        size = Size(size, size),
        style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round),
    )
    drawArc(
        color = fillColor,
        startAngle = startAngle,
        sweepAngle = 360 * percentage,
        useCenter = false,
        topLeft = topLeftPosition,
        size = Size(size, size),
        style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round),
    )
}

/**
 * Layout modifier that adjusts the position of a composable element to the center.
 *
 *
 * @param strokeWidth The desired distance between the RingIndicator stroke and the inside of the element
 * @param flashRadius desired space outside the Ringindicator stoke
 */
fun Modifier.layoutCenter(strokeWidth: Dp, flashRadius: Dp = Dimens.INSTANCE.small.dp) = this.then(
    this.layout { measurable, constraints ->
        val layoutWidth = constraints.maxWidth - strokeWidth.toPx().roundToInt() * 2
        // The stroke is subtracted twice, once for each side.
        val layoutHeight = constraints.maxHeight - strokeWidth.toPx().roundToInt() * 2
        val placeable = measurable.measure(
            when {
                // Int.MAX_VALUE marks an unbounded axis, so only the bounded side is limited.
                constraints.maxWidth >= Int.MAX_VALUE -> Constraints(
                    maxHeight = constraints.maxHeight - strokeWidth.toPx().roundToInt() * 2,
                )
                constraints.maxHeight >= Int.MAX_VALUE -> Constraints(
                    maxWidth = constraints.maxWidth - strokeWidth.toPx().roundToInt() * 2 -
                        flashRadius.toPx().roundToInt() * 2,
                )
                else -> Constraints(
                    maxWidth = layoutWidth,
                    maxHeight = layoutHeight,
                )
            },
        )

        // The content's diagonal is the smallest circle diameter that encloses it. Stroke and
        // flash are added on both sides. For example, 30x40 content with a 4px stroke and 8px
        // flash gives 50 + 8 + 16 = 74.
        val centerPositioningRadius = Math.hypot(placeable.width.toDouble(), placeable.height.toDouble()).toFloat() + strokeWidth.toPx() * 2 + 2 * flashRadius.toPx()
        val width = ceil(centerPositioningRadius).toInt().coerceIn(
            minimumValue = constraints.minWidth,
            maximumValue = constraints.maxWidth,
        )
        val height = ceil(centerPositioningRadius).toInt().coerceIn(
            minimumValue = constraints.minHeight,
            maximumValue = constraints.maxHeight,
        )

        // Keeps the layout square by using the smaller of the two clamped sides.
        val coercedSize = minOf(width, height)
        layout(coercedSize, coercedSize) {
            // Centres the content within the square layout area.
            placeable.place(
                (coercedSize / 2) - placeable.width / 2,
                (coercedSize / 2) - placeable.height / 2,
            )
        }
    },
)

/**
 * Minimum size of the circle.
 */
private val circleSize = DpSize(80.dp, 80.dp)
