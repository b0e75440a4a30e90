/*
 * Renders a cell row with a message box below it, stacked in a full-width column. Both parts share
 * the cell background, so they read as one block. The three slots go to CellComposer, and the
 * addition decides which message box appears underneath.
 */
package no.mivarex.tetris.library.components.cell

import addition.Addition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.cell.addition.MessageType
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.messagebox.MessageBoxError
import no.mivarex.tetris.library.components.messagebox.MessageBoxInfo
import no.mivarex.tetris.library.components.messagebox.MessageBoxWarning

@Composable
public fun CellAddition(
    left: CellSlot,
    centerSlot: CenterSlot,
    rightSlot: CellItem,
    addition: Addition,
    modifier: Modifier = Modifier,
    tag: String? = null,
    onClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Only this upper part receives tag and onClick through cell(), so the message area below
        // gets no click handler. Its bottom padding is xxsmall rather than small, which keeps the
        // message close to the slots.
        CellComposer(
            leftSlot = left,
            centerSlot = centerSlot,
            rightSlot = rightSlot,
            modifier = Modifier
                .background(EufemiaTheme.colors.cellBackground)
                .cell(tag, onClick)
                .padding(start = Dimens.INSTANCE.small.dp, top = Dimens.INSTANCE.small.dp, end = Dimens.INSTANCE.small.dp, bottom = Dimens.INSTANCE.xxsmall.dp),
        )

        // There is no top padding here, so the gap between the row and the message is only the
        // xxsmall bottom padding of the row above.
        Box(
            modifier = Modifier
                .background(color = EufemiaTheme.colors.cellBackground)
                .padding(start = Dimens.INSTANCE.small.dp, end = Dimens.INSTANCE.small.dp, bottom = Dimens.INSTANCE.small.dp),
            contentAlignment = Alignment.TopStart
        ) {
            when (addition) {
                is Addition.Message -> {
                    // Each MessageType maps to its own message box variant, and all of them get
                    // the same message text. For example, WARNING renders MessageBoxWarning.
                    when (addition.type) {
                        MessageType.INFO -> MessageBoxInfo(addition.message)
                        MessageType.WARNING -> MessageBoxWarning(addition.message)
                        MessageType.ERROR -> MessageBoxError(addition.message)
                    }
                }
            }
        }
    }
}
