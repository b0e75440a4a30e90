package no.mivarex.minbank.features.payments.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.constants2.SlotConstants

internal object MessageCellPreviews {
    @Suppress("ktlint:standard:property-naming")
    val `previewLambda1` =
        @Composable {
            // All three previews share this test tag and label and differ only in the
            // RecipientWarning passed.
            MessageCell(
                modifier = Modifier.testTag(tag = "new_payment_message_cell"),
                message = RecipientWarning(warningText = "I like money!"),
                label = SlotConstants.messageLabel,
                onMessageChange = {},
            )
        }

    @Suppress("ktlint:standard:property-naming")
    val `previewLambda2` =
        @Composable {
            // warningText is null here, covering the case with no text.
            MessageCell(
                modifier = Modifier.testTag(tag = "new_payment_message_cell"),
                message = RecipientWarning(warningText = null),
                label = SlotConstants.messageLabel,
                onMessageChange = {},
            )
        }

    @Suppress("ktlint:standard:property-naming")
    val `previewLambda3` =
        @Composable {
            // Same text as the first preview, with a title added.
            MessageCell(
                modifier = Modifier.testTag(tag = "new_payment_message_cell"),
                message = RecipientWarning(
                    warningText = "I like money!",
                    title = SlotConstants.warningTitle,
                ),
                label = SlotConstants.messageLabel,
                onMessageChange = {},
            )
        }
}
