package no.mivarex.feature.widget.balance.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Dimensions of the balance widget's rows: the end padding keeps text clear of the logo and
 * refresh row drawn over the content, as FailedContent keeps its text with the same total spacing.
 */
class WidgetDimensions private constructor() {
    val endPadding: Dp = BalanceWidgetSpacing.instance.spaceTotal.dp

    companion object {
        @JvmField
        val instance = WidgetDimensions()
    }
}
