/*
 * Holds three composable lambdas that render MessageCell with the same test tag, title resource
 * and empty navigateToMessage callback. Only the RecipientWarning passed as messageData changes
 * between them. Keeping the tag identical lets every variant be found by one UI test selector.
 */
package no.mivarex.minbank.features.payments.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.constants2.SlotConstants

internal object MessageCellPreviews {
    @Suppress("ktlint:standard:property-naming")
    val `previewLambda1` =
        @Composable {
            // This is the baseline case, with the message text set and no warning text given.
            MessageCell(
                modifier = Modifier.testTag(tag = "new_payment_message_cell"),
                messageData = RecipientWarning(text = "I like money!"),
                titleRes = SlotConstants.messageLabel,
                navigateToMessage = {},
            )
        }

    @Suppress("ktlint:standard:property-naming")
    val `previewLambda2` =
        @Composable {
            // text is null here, covering the case with no text.
            MessageCell(
                modifier = Modifier.testTag(tag = "new_payment_message_cell"),
                messageData = RecipientWarning(text = null),
                titleRes = SlotConstants.messageLabel,
                navigateToMessage = {},
            )
        }

    @Suppress("ktlint:standard:property-naming")
    val `previewLambda3` =
        @Composable {
            // Combines the message text with a warningText from SlotConstants.warningTitle,
            // covering a message that carries a warning as well.
            MessageCell(
                modifier = Modifier.testTag(tag = "new_payment_message_cell"),
                messageData = RecipientWarning(
                    text = "I like money!",
                    warningText = SlotConstants.warningTitle,
                ),
                titleRes = SlotConstants.messageLabel,
                navigateToMessage = {},
            )
        }
}
