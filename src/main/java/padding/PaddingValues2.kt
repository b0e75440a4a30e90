/*
 * Holds resolved padding in Dp for the physical sides (left, right), the layout-relative sides
 * (start, end), and the top and bottom.
 */
package padding

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import strings.StringLookup

data class PaddingValues2(val left: Dp = 0.dp, val start: Dp = 0.dp, val top: Dp = 0.dp, val right: Dp = 0.dp, val end: Dp = 0.dp, val bottom: Dp = 0.dp) {
    // Folds start/end into left/right; in right-to-left layouts end lies on the left.
    fun mirror(isRtl:Boolean): PaddingValues2 {
        // start and end are left at their 0.dp defaults. For example, with isRtl true, left 4 and
        // end 8 give left 12.
        return PaddingValues2(
            left = if (isRtl) left + end else left + start,
            top = top,
            right = if (isRtl) right + start else right + end,
            bottom = bottom)
    }

    override fun toString(): String =
        StringLookup.a(12445) + left + ", start=" + start + ", top=" + top + ", right=" + right + ", end=" + end +
            ", bottom=" + bottom + ")"
}
