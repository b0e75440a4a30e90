/*
 * Holds composable lambdas as vals on a singleton object. Each lambda is therefore created once,
 * and the same instance is reused wherever the filter bottom sheet passes it. Lambda1 and Lambda3
 * have a LazyItemScope receiver, so they can run only as lazy-list item content. Lambda3's index
 * parameter matches the count-based item signature but is not used.
 */
package no.mivarex.minbank.features.filter.view.bottomsheet.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.constants2.AttributeIdsF
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.cell.CellShimmer
import view.styles.ViewStyles

// Shared composable lambdas used by the filter bottom sheet content.
object FilterBottomSheetContentKt {

    // Rounded handle bar shown at the top of the sheet.
    val Lambda1: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.size(40.dp, 6.dp).background(EufemiaTheme.colors.iconColor, RoundedCornerShape(8.dp)))
    }

    /**
     * Has no receiver, so it fits any composable slot. The painter and the accessibility
     * description both come from resource ids, and the tint uses the theme's iconColor, the same
     * colour as the handle bar.
     */
    val Lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(AttributeIdsF.icon),
            contentDescription = stringResource(ViewStyles.primaryTint),
            tint = EufemiaTheme.colors.iconColor
        )
    }

    // Placeholder row shown while items are loading.
    val Lambda3: @Composable LazyItemScope.(index: Int) -> Unit = {
        CellShimmer(Modifier.testTag("LOADING"))
    }
}
