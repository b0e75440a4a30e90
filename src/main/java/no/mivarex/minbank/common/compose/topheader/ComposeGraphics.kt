@file:JvmName("ComposeGraphics")

package no.mivarex.minbank.common.compose.topheader

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/*
 * The Compose graphics calls that TopHeaderGradient (Java) makes. Compose's value classes (Color,
 * Offset, TileMode) give these members mangled JVM names that Java source cannot name, so Java
 * reaches them here, with colors passed as their packed Long value.
 */

/** The packed value of [Color.Transparent]. */
fun transparentColor(): Long = Color.Transparent.value.toLong()

/** A clamped linear gradient from (startX, startY) to (endX, endY); each stop is (offset, packed color). */
fun linearGradient(stops: Array<Pair<Float, Long>>, startX: Float, startY: Float, endX: Float, endY: Float): Brush =
    Brush.linearGradient(
        *stops.map { (offset, color) -> offset to Color(color.toULong()) }.toTypedArray(),
        start = Offset(startX, startY),
        end = Offset(endX, endY),
    )

/** Fills the whole draw area with [brush]. */
fun drawRect(scope: DrawScope, brush: Brush) = scope.drawRect(brush)
