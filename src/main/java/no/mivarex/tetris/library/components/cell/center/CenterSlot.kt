/*
 * Lays out the middle part of a cell row as one Column that takes the row's leftover width. The
 * Column shows the cell composable matching the kind of CenterSlot passed in, and that composable
 * gets no modifier of its own.
 */
package no.mivarex.tetris.library.components.cell.center

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.CenterSlot(
    centerSlot: CenterSlot,
    modifier: Modifier = Modifier
) {
    // Weight 1f gives the column whatever width the row's other children leave. The end padding
    // keeps its text clear of the next slot, and the caller's modifier comes first in the chain.
    Column(
        modifier = modifier
            .padding(end = Dimens.INSTANCE.small.dp)
            .align(alignment = Alignment.CenterVertically)
            .weight(weight = 1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Any kind not listed falls to else and leaves the column empty, but the column still
        // fills its weighted width.
        when (centerSlot) {
            is CenterSlot.TitleOnly -> {
                CellTitle(centerSlot)
            }

            is CenterSlot.TitleWithLabel -> {
                CellTitleWithLabel(centerSlot)
            }

            is CenterSlot.LabelWithTitle -> {
                CellLabelWithTitle(centerSlot)
            }

            is CenterSlot.Action -> {
                CellAction(centerSlot)
            }

            is CenterSlot.TitleWithTopAndBottomLabels -> {
                CellWithTopAndBottomLabels(centerSlot)
            }
            is CenterSlot.AnnotatedTitleWithLabel -> {
                AnnotatedCellTitleWithLabel(centerSlot)
            }

            else -> Unit
        }
    }
}
