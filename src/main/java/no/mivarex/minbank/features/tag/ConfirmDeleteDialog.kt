/*
 * Asks the user to confirm deleting a tag, naming the tag in the message. The dialog holds no
 * state: the caller decides whether it shows and reacts to the delete and close callbacks. A
 * preview renders it inside the theme with sample data.
 */
package no.mivarex.minbank.features.tag

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.dialog.AlertButton
import no.mivarex.tetris.library.components.dialog.AlertDialog
import no.mivarex.minbank.R

/**
 * Draws nothing while visible is false; after either button, the caller must set visible back to
 * false for the dialog to go away.
 */
@Composable
fun ConfirmDeleteDialog(
    visible: Boolean,
    tagName: String,
    onDeleteClicked: () -> Unit,
    onClose: () -> Unit,
) {
    // Resolved before the visibility check, so this lookup runs on every composition, even when no
    // dialog is drawn.
    val dismissText = stringResource(R.string.delete_tag_question_dismiss)
    if (visible) {
        // onDismissRequest is an empty lambda, so a dismiss request runs no code here; onClose is
        // reached only through the negative button.
        AlertDialog(
            title = stringResource(R.string.delete_tag_question_heading),
            message = stringResource(R.string.delete_tag_question_text, tagName),
            modifier = Modifier
                .testTag("confirm")
                .padding(horizontal = Dimens.INSTANCE.large.dp),
            negativeButton = AlertButton(
                dismissText,
                onClose,
            ),
            positiveButton = AlertButton(
                stringResource(R.string.delete_tag_question_confirm),
                onDeleteClicked,
            ),
            onDismissRequest = {},
            properties = DialogProperties(usePlatformDefaultWidth = true)
        )
    }
}

/**
 * Forces visible to true with no-op callbacks, so the dialog appears with the sample tag name
 * filled into the message.
 */
@Composable
fun ConfirmDeleteDialogPreview() {
    EufemiaTheme(
        OverlayType.STANDARD,
        false,
        LoyaltyProgram.DEFAULT,
        content = {
            ConfirmDeleteDialog(
                visible = true,
                tagName = "Mittlag",
                onDeleteClicked = {},
                onClose = {}
            )
        }
    )
}
