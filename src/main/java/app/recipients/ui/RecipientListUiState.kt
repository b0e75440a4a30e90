/*
 * Holds, as one immutable value, what the recipient list screen renders: busy and visibility
 * flags, the selected recipient type, search text, the list, and the add-recipient form.
 */
package app.recipients.ui

import no.mivarex.minbank.models.dto.RecipientType
import no.mivarex.tetris.library.util.SnackbarUiState

/**
 * Only scrollToTop (false) and snackbarUiState (Idle) have defaults, so every other field must be
 * given when an instance is built.
 */
data class RecipientListUiState(
    val startingPayment: Boolean,
    val recipientTypeChipsShown: Boolean,
    val fabItemsEnabled: Boolean,
    val refreshing: Boolean,
    val selectedRecipientType: RecipientType,
    val recipientsListState: RecipientsListState,
    val searchText: String,
    val addRecipientFormState: RecipientDetailsState,
    val scrollToTop: Boolean = false,
    val snackbarUiState: SnackbarUiState = SnackbarUiState.Idle
)
