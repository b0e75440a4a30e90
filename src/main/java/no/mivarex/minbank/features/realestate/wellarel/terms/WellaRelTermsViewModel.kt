package no.mivarex.minbank.features.realestate.wellarel.terms

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

class WellaRelTermsViewModel : ViewModel() {
    val uiState =
        MutableStateFlow(WellaRelTermsUIState())

    private val events = Channel<TermsEvent>()

    fun onBackNavigationClicked() {
        // Never suspends. On this unbuffered channel the event is dropped unless a receiver is
        // already waiting.
        events.trySend(TermsIdle.INSTANCE)
    }
}
