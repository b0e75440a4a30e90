/*
 * Pairs a fixed Dp amount with a list of resource IDs resolved later; adding two sums the Dp
 * amounts and concatenates the ID lists in order.
 */
package padding

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class PaddingDimension(
    val dp : Dp = 0.dp,
    val resourceIds: List<Int> = emptyList()
) {
    operator fun plus(other: PaddingDimension): PaddingDimension {
        return PaddingDimension(
            dp = this.dp + other.dp,
            resourceIds = this.resourceIds + other.resourceIds
        )
    }

    companion object {
        val DEFAULT = PaddingDimension()
    }
}
