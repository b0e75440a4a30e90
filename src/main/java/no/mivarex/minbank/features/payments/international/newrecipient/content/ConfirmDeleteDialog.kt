/*
 * Shows a confirmation alert before deleting, with a delete button and a close button that pass
 * control back through the caller's callbacks. Whether it is shown rests only on the show flag, so
 * the caller holds that state and must clear it after either callback for the dialog to go away. A
 * preview renders it open inside the theme.
 */
package no.mivarex.minbank.features.payments.international.newrecipient.content

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.dialog.AlertButton
import no.mivarex.tetris.library.components.dialog.AlertDialog
import app.constants2.SlotConstants

@Composable
fun ConfirmDeleteDialog(
    show: Boolean,
    onDelete: () -> Unit,
    onClose: () -> Unit,
){
    // When show is false nothing is composed, so the dialog disappears on the next recomposition
    // after the caller clears the flag.
    if (show) {
        // onDismissRequest does nothing, so back presses and taps outside leave the dialog open;
        // only the two buttons report back.
        AlertDialog(
            modifier = Modifier
                .testTag("new_recipient_confirm_delete_dialog")
                .padding(horizontal = Dimens.INSTANCE.large.dp),
            title = stringResource(SlotConstants.confirmDeleteTitle),
            message = stringResource(SlotConstants.confirmDeleteText),
            positiveButton = AlertButton(
                stringResource(SlotConstants.deleteButtonLabel),
                { onDelete() },
            ),
            negativeButton = AlertButton(
                stringResource(SlotConstants.closeButtonLabel),
                { onClose() }
            ),
            onDismissRequest = { },
            properties = DialogProperties(usePlatformDefaultWidth = true),
        )
    }
}

@Preview
@Composable
fun ConfirmDeleteDialogPreview() {
    EufemiaTheme(OverlayType.STANDARD, false, LoyaltyProgram.DEFAULT) {
        // Passes show = true and no-op callbacks, so the preview renders the open dialog without
        // holding any state.
        ConfirmDeleteDialog(true, {}, {})
    }
}
