package app.ui.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing between the parts of a screen, on the same 8, 16, 24, 32 scale as Dimens, plus the gaps
 * the info screens name.
 */
object Spacing {
    val xxsmall: Dp = Dimens.INSTANCE.xxsmall.dp
    val xsmall: Dp = Dimens.INSTANCE.xsmall.dp
    val small: Dp = Dimens.INSTANCE.small.dp
    val medium: Dp = Dimens.INSTANCE.medium.dp
    val large: Dp = Dimens.INSTANCE.large.dp

    // Above an info screen's title, under its illustration.
    val titleSpacing: Dp = medium

    // Between a title and the text under it.
    val textSpacing: Dp = small

    // Between the text and the illustration under it.
    val illustrationSpacing: Dp = large
}
