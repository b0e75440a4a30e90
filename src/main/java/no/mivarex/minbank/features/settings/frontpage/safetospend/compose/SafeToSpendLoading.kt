/*
 * Fills a lazy list with placeholders while settings load: a top area, the setting title, then
 * three shimmer cells drawn as one bordered card. Each cell chooses a border drawer by its
 * position. The first gets a rounded top, the last a rounded bottom, and the middle one only side
 * lines.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.R
import no.mivarex.tetris.library.components.cell.CellShimmer

fun LazyListScope.addLoadingItems() {
    item { LoadingTopArea() }
    item {
        ListItemTitle(
            leadingText = R.string.mobile_frontpage_settings_safe_to_spend_setting_title.toCompose(),
            modifier =
                Modifier
                    .styleTitle()
                    .testTag("SAFE_TO_SPEND_SETTING_TITLE")
                    .padding(horizontal = Dimens.INSTANCE.medium.dp)
        )
    }
    // Only the list's size and indices are used; with three entries the single-cell branch is
    // never taken.
    val list = List(3) { it }
    val horizontalPadding = Dimens.INSTANCE.small.dp
    items(
        count = list.size,
        key = null,
        contentType = { null }
    ) { index ->
        val borderColor = EufemiaTheme.colors.cardBorder
        // For example, at density 2 this is a 1px stroke and an 8px arc box.
        val strokeWidth = 0.5.dp
        val radius = 4.dp
        // A single cell gets a full border; otherwise the first and last cells get
        // rounded ends and the cells in between only side lines
        val shapeModifier =
            if (list.size == 1) {
                Modifier
                    .border(strokeWidth, EufemiaTheme.colors.cardBorder, EufemiaTheme.shape.card)
                    .clip(EufemiaTheme.shape.card)
            } else if (index == 0) {
                // The remember keys rebuild the drawer only when color, stroke or radius change,
                // so drawWithContent receives the same instance across recompositions.
                Modifier.drawWithContent(
                    remember(strokeWidth, radius, borderColor) {
                        RoundedTopBorderDrawer(strokeWidth, radius, borderColor)
                    }
                )
            } else if (index == list.lastIndex) {
                Modifier.drawWithContent(
                    remember(radius, strokeWidth, borderColor) {
                        // RoundedBottomBorderDrawer takes radius first, unlike the top drawer.
                        RoundedBottomBorderDrawer(radius, strokeWidth, borderColor)
                    }
                )
            } else {
                Modifier.drawWithContent(
                    remember(borderColor, strokeWidth) {
                        CornerDotsDrawer(borderColor, strokeWidth)
                    }
                )
            }
        // Padding comes before the shape modifier, so the border is inset. Background comes after
        // the shape modifier, so each drawer paints it as part of its content.
        Box(
            modifier =
                Modifier
                    .padding(horizontal = horizontalPadding)
                    .then(shapeModifier.background(EufemiaTheme.colors.cardBackground))
        ) {
            CellShimmer()
        }
    }
}
