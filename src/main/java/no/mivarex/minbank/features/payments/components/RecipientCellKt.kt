/*
 * Holds three composable lambdas that render RecipientCell under one test tag with an empty
 * onRecipientCellClick. Each passes a different PaymentUiState case: Empty, Error and
 * RecipientVisible. Together they cover the cell with no recipient, in an error state and with a
 * recipient set.
 */
package no.mivarex.minbank.features.payments.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

internal object RecipientCellPreviews {
    @Suppress("ktlint:standard:property-naming")
    val `previewLambda1` =
        @Composable {
            // Empty is reached through INSTANCE, the single shared object of that case.
            RecipientCell(
                modifier = Modifier.testTag(tag = "new_payment_recipient_cell"),
                recipientState = PaymentUiState.Empty.INSTANCE,
                onRecipientCellClick = {},
            )
        }

    @Suppress("ktlint:standard:property-naming")
    val `previewLambda2` =
        @Composable {
            // Error takes its message string by position.
            RecipientCell(
                modifier = Modifier.testTag(tag = "new_payment_recipient_cell"),
                recipientState = PaymentUiState.Error("Nothing to show"),
                onRecipientCellClick = {},
            )
        }

    @Suppress("ktlint:standard:property-naming")
    val `previewLambda3` =
        @Composable {
            // RecipientVisible takes two strings by position. The first has the same account
            // format as the FromAccountCell previews, and the second is a display name.
            RecipientCell(
                modifier = Modifier.testTag(tag = "new_payment_recipient_cell"),
                recipientState = PaymentUiState.RecipientVisible(
                    "1234.12.12345",
                    "Rich Recipient",
                ),
                onRecipientCellClick = {},
            )
        }
}
