/*
 * Gathers padding for six sides as a Glance modifier element. plus combines two modifiers side by
 * side, and toPaddingValues turns the result into concrete Dp values. Each side keeps its fixed Dp
 * amount and its pending resource IDs apart until a Resources object is available. At that point
 * DimensionResolver.resolve supplies the resource part, which is added to the fixed part.
 */
package padding

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier

data class PaddingModifier(
    val left: PaddingDimension = PaddingDimension(),
    val start: PaddingDimension = PaddingDimension(),
    val top: PaddingDimension = PaddingDimension(),
    val right: PaddingDimension = PaddingDimension(),
    val end: PaddingDimension = PaddingDimension(),
    val bottom: PaddingDimension = PaddingDimension()
) : GlanceModifier.Element {
    /**
     * Each side is summed on its own. start and end stay separate from left and right;
     * PaddingValues2.mirror later folds them onto the physical sides.
     */
    operator fun plus(other: PaddingModifier): PaddingModifier {
        return PaddingModifier(
            left = this.left + other.left,
            start = this.start + other.start,
            top = this.top + other.top,
            right = this.right + other.right,
            end = this.end + other.end,
            bottom = this.bottom + other.bottom
        )
    }
    /**
     * The number returned by resolve is added to the raw dp value, so it counts as a Dp amount.
     */
    fun toPaddingValues(resources: Resources): PaddingValues2 {
        return PaddingValues2(
            left = Dp(left.dp.value + DimensionResolver.resolve(left.resourceIds, resources)),
            start = Dp(start.dp.value + DimensionResolver.resolve(start.resourceIds, resources)),
            top = Dp(top.dp.value + DimensionResolver.resolve(top.resourceIds, resources)),
            right = Dp(right.dp.value + DimensionResolver.resolve(right.resourceIds, resources)),
            end = Dp(end.dp.value + DimensionResolver.resolve(end.resourceIds, resources)),
            bottom = Dp(bottom.dp.value + DimensionResolver.resolve(bottom.resourceIds, resources))
        )
    }
}
