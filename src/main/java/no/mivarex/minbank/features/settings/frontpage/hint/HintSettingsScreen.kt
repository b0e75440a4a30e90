/*
 * Renders a stateless bottom-sheet settings screen: a toolbar with a title and a done action, a
 * preview of the drag-and-drop hint, and a toggle cell. It keeps no state of its own. The toggle
 * shows state.isEnabled and reports taps through onToggle, so it only moves once the caller passes
 * back an updated HintEnabledState. The done action calls onFinished.
 */
package no.mivarex.minbank.features.settings.frontpage.hint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.tetris.library.components.bottomsheet.toolbar.BottomSheetToolbar
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarAction
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarButton
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarItem
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.minbank.R

@Composable
internal fun HintSettingsScreen(
    state: HintEnabledState,
    onToggle: (Boolean) -> Unit,
    onFinished: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.INSTANCE.small.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The toolbar takes its items by position: a separator, the title, then a text action
        // whose click goes straight to onFinished.
        BottomSheetToolbar(
            ToolbarButton.Separator.instance,
            ToolbarItem.Title(stringResource(R.string.drag_to_reorder)),
            ToolbarAction.TextButton(text = stringResource(R.string.settings_done), onClick = onFinished),
        )

        DragAndDropHintPreview()
        // A fixed gap of the Dimens large spacing, used as dp, separates the preview from the
        // toggle cell.
        Spacer(Modifier.height(Dimens.INSTANCE.large.dp))

        // The toggle reads its value only from state.isEnabled and passes the tapped Boolean to
        // onToggle unchanged.
        Cell(
            CellSlot.TitleSlot,
            CenterSlot.TitleOnly(stringResource(R.string.solo_transaction_hint)),
            CellItem.Toggle(state.isEnabled, onToggle),
        )
    }
}
