/*
 * Lays out the full-size sheet for editing a tag: a toolbar with cancel, title and save, then the
 * text input and some bottom spacing. It keeps no text state. The caller supplies the current text
 * and gets every edit back through textChanged, so the two must stay in step.
 */
package no.mivarex.minbank.features.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.bottomsheet.toolbar.BottomSheetToolbar
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarAction
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarButton
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarItem
import no.mivarex.minbank.R

/**
 * Save and keyboard done take different routes: doneClicked carries no text, so the caller must
 * use the text it already holds, while imeDoneClicked receives a string from the input field.
 */
@Composable
fun EditTagBottomSheet(
    text: String,
    isEnabled: Boolean,
    imeDoneClicked: (String) -> Unit,
    textChanged: (String) -> Unit,
    doneClicked: () -> Unit,
    cancelClicked: () -> Unit,
    visibility: BottomSheetVisibility,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(EufemiaTheme.colors.background)
            .padding(bottom = Dimens.INSTANCE.small.dp),
        ) {
        // Only the save button reads isEnabled; cancel stays tappable even when saving is
        // disabled.
        BottomSheetToolbar(
            left = ToolbarButton.TextButton(
                stringResource(R.string.tagging_cancel_action),
                cancelClicked
            ),
            centerSlot = ToolbarItem.Title(stringResource(R.string.tagging_edit_label_action)),
            rightSlot = ToolbarAction.Button(
                isEnabled = isEnabled,
                text = stringResource(R.string.tagging_save_label_action),
                onClick = doneClicked
            )
        )
        // The first two arguments are positional and both are String callbacks, so swapping them
        // would still compile; visibility is passed through unchanged.
        EditTagInputField(
            textChanged,
            imeDoneClicked,
            visibility,
            tagText = text
        )
        // Large gap below the field, added to the column's small bottom padding.
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.large.dp))
    }
}
