package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import no.mivarex.tetris.library.components.appbar.AppBarPaddings

/**
 * The top app bar's raised height once the content under it has scrolled (the recurring payment
 * details' bar; 0.dp before). Written from its caller: the class stands nowhere in the tree. It is
 * the bar's own default elevation.
 */
object AppBarDimensions {
    fun scrolledHeight(): Dp = AppBarPaddings.INSTANCE.paddingSize.dp
}
