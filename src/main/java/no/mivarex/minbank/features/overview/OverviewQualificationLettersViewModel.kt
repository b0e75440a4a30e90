/*
 * Turns letters from WellaRelLetterService into a list of carousel models held in a StateFlow, and
 * passes the models' callbacks outward. Loading starts once at construction and can be repeated
 * through loadLetters, and each fetch emission replaces the whole state. When a letter is shown,
 * its url goes into a channel that is exposed through suspendSafe as the letters LiveData on the
 * IO dispatcher. When a letter is clicked, its error message is set on the messages LiveData.
 */
package no.mivarex.minbank.features.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.liveevent.SingleEventLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import no.mivarex.minbank.common.util.suspendSafe
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults as EpoxyModelContainer
import wellarel.WellaRelLetterService
import wellarel.QualificationLetterCarousel

class OverviewQualificationLettersViewModel(
    private val qualificationsRepository: WellaRelLetterService,
    private val wellaRelLetterEpoxyHelper: QualificationLetterCarousel,
    private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {

    /**
     * Receives the error messages from letter clicks; only the read-only messages view is public.
     */
    private val messagesLiveData: MutableLiveData<String> = SingleEventLiveData() as MutableLiveData<String>
    val messages: LiveData<String> get() = messagesLiveData

    private val mutableState = MutableStateFlow(emptyList<EpoxyModelContainer>())
    val state: StateFlow<List<EpoxyModelContainer>> get() = mutableState

    /**
     * Created with no capacity, so each send waits until the flow behind letters receives it.
     */
    private val eventChannel: Channel<String> = Channel()
    private val eventFlow: Flow<String> = eventChannel.receiveAsFlow()
    val letters = eventFlow.suspendSafe().asLiveData(dispatcherIO)

    init {
        loadLetters(false)
    }

    /**
     * isRefresh is passed straight to fetchLetters, and each call launches its own collection in
     * viewModelScope.
     */
    fun loadLetters(isRefresh: Boolean) {
        viewModelScope.launch {
            // Every emission rebuilds the whole card list and replaces the state; showStatus is
            // always false here.
            qualificationsRepository.fetchLetters(isRefresh).collect {
                mutableState.value = wellaRelLetterEpoxyHelper.buildModels(it,
                    showStatus = false,
                    onLetterShownCallback = { url ->
                        viewModelScope.launch {
                            // Runs in a new coroutine because the callback cannot suspend and send
                            // waits for a receiver.
                            eventChannel.send(url)
                        }
                    },
                    onLetterClickCallback = { errorMessage ->
                        messagesLiveData.value = errorMessage
                    })
            }
        }
    }
}
