/*
 * Keeps the terms screen state and sends back clicks to the fragment as one-off TermsIdle events.
 */
package no.mivarex.minbank.features.realestate.wellarel.terms

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class WellaRelTermsViewModel : ViewModel() {
    val uiState =
        MutableStateFlow(WellaRelTermsUIState())

    private val events = Channel<TermsEvent>()
    val eventFlow = events.receiveAsFlow()

    fun onBackNavigationClicked() {
        // Channel() has no buffer, so trySend only delivers when the fragment's collector is
        // already waiting; otherwise the event is dropped.
        events.trySend(TermsIdle.INSTANCE)
    }
}
