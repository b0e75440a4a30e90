/*
 * Holds a recipient list screen's state, where only the list and search text must be given, the
 * flags default to false and the snackbar to Idle.
 */
package recipientlist

import no.mivarex.tetris.library.util.SnackbarUiState
import app.recipients.ui.RecipientsListState

data class IntRecipientState(
    val recipientsListState: RecipientsListState,
    val searchText: String,
    val scrollToTop: Boolean = false,
    val isRefreshing: Boolean = false,
    val snackbarUiState: SnackbarUiState = SnackbarUiState.Idle,
)
