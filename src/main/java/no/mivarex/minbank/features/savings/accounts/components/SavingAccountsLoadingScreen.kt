/*
 * Adds placeholder rows to a lazy list while saving accounts load: a header, one shimmer cell, a
 * spacer, then three shimmer cells drawn as one bordered card. Each card cell picks a draw helper
 * by position, so the first, middle and last cells together form one outline. All three helpers
 * are remembered per item, keyed on the values they use, so recomposition reuses the same instance
 * until those values change.
 */
package no.mivarex.minbank.features.savings.accounts.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.cell.CellShimmer

fun LazyListScope.addLoadingScreen() {
    item {
        RowHeader()
    }
    item {
        CellShimmer(modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
    }
    item {
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp))
    }
    // Only the number of entries matters; the values are ignored, and the size sets how many card
    // cells appear.
    val list = listOf(1, 2, 3)
    val horizontalPadding = Dimens.INSTANCE.small.dp
    // Each shimmer cell is drawn as part of one card: rounded top, plain middle, rounded bottom.
    itemsIndexed(list) { index, _ ->
        val color = EufemiaTheme.colors.border
        val strokeWidth = 0.5.dp
        val cornerRadius = 4.dp
        // The single-item check comes first, so a one-item list gets a full card border instead of
        // only rounded top corners. With three items, index 0 gets the top, 1 the middle and 2 the
        // bottom.
        val cellModifier = when {
            list.count() == 1 -> Modifier
                .border(
                    strokeWidth,
                    EufemiaTheme.colors.border,
                    shape = EufemiaTheme.shape.card
                )
                .clip(EufemiaTheme.shape.card)

            index == 0 -> {
                val drawModifier = remember(strokeWidth, cornerRadius, color) {
                    // This constructor takes strokeWidth before cornerRadius, while
                    // BottomCornerBorderDraw takes them the other way round. The argument order
                    // must follow each class.
                    TopCornerBorderDraw(
                        strokeWidth,
                        cornerRadius,
                        color
                    )
                }
                Modifier.drawWithContent(drawModifier)
            }

            index == list.lastIndex -> {
                val drawModifier = remember(cornerRadius, strokeWidth, color) {
                    BottomCornerBorderDraw(
                        cornerRadius,
                        strokeWidth,
                        color
                    )
                }
                Modifier.drawWithContent(drawModifier)
            }

            else -> {
                val drawModifier = remember(color, strokeWidth) {
                    TopBottomLinesDraw(
                        color,
                        strokeWidth
                    )
                }
                Modifier.drawWithContent(drawModifier)
            }
        }
        // Padding comes before the cell modifier, so the border is drawn inside the horizontal
        // padding. The background is added after the draw modifier, so the corner clipping also
        // trims the background.
        Box(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .then(
                    cellModifier.background(
                        EufemiaTheme.colors.background
                    )
                ).then(
                    Modifier
                )
        ) {
            CellShimmer(
                modifier = Modifier.testTag(
                    "saving_account_cell_shimmer_tag"
                )
            )
        }
    }
}
