/*
 * Holds the notification button's state as a read-only StateFlow, starting with the inbox dot
 * hidden.
 */
package no.mivarex.minbank.features.overview

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NotificationsViewModel : ViewModel() {
    data class UiState(
        val inboxNotificationVisible: Boolean = false
    )

    private val _uiState = MutableStateFlow(value = UiState())
    val uiState: StateFlow<UiState> = _uiState
}
