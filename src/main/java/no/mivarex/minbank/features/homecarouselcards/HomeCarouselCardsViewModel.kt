/*
 * Loads balance predictions and exposes them as a list of carousel rows plus a stream of one-off
 * actions. Each resource emitted by the prediction use case is reduced into _carouselState. A
 * separate collector turns every carousel state into _heroState, which holds one row when both the
 * hero flag and the preference are on, and none otherwise. Taps on a prediction or on retry are
 * not handled here; they are sent on a buffered channel read through eventFlow.
 */
package no.mivarex.minbank.features.homecarouselcards

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flags.FlagSettingV2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.balance.prediction.BalanceParameters
import app.balance.prediction.RalriNexUseCase
import app.resources.ResourceProvider
import app.store.ItemStateStore

class HomeCarouselCardsViewModel(
    private val getBalancePredictionsUseCase: RalriNexUseCase,
    private val featureTogglingService: ItemStateStore,
    private val dispatcherIo: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences,
    private val applicationContextService: ResourceProvider
) : ViewModel() {
    /**
     * trySend never suspends. If the buffer is full the send fails and that action is dropped.
     */
    private val _actions = Channel<CarouselAction>(Channel.BUFFERED)

    /**
     * Each access wraps the same channel, so several collectors share the actions between them
     * rather than each receiving every one.
     */
    val eventFlow: Flow<CarouselAction>
        get() = _actions.receiveAsFlow()

    private val _carouselState: MutableStateFlow<AppBlockContentData> = MutableStateFlow(
        createInitialState()
    )

    /**
     * Built from _carouselState's current value, so _carouselState must be declared above this for
     * it to be initialized.
     */
    private val _heroState: MutableStateFlow<BalanceCarouselState> = MutableStateFlow(
        BalanceCarouselState(
            items = if (isHeroEnabled()) {
                listOf(getHomeCarouselCardsEpoxy(_carouselState.value))
            } else {
                emptyList()
            }
        )
    )

    /**
     * Starting on a placeholder means a loading card shows before the first resource arrives.
     */
    private fun createInitialState(): AppBlockContentData {
        return AppBlockContentData(
            card = HomeCarouselCard.PlaceholderCard(),
        )
    }

    /**
     * The collector is launched before the first refresh, and both run on the injected dispatcher.
     */
    init {
        observeCarouselState()
        refreshBalancePredictions()
    }

    val heroStateFlow: StateFlow<BalanceCarouselState>
        get() = _heroState

    private val carouselStateFlow: StateFlow<AppBlockContentData>
        get() = _carouselState

    /**
     * The flag and the stored preference must both be true, and a missing preference counts as
     * true.
     */
    private fun isHeroEnabled(): Boolean =
        featureTogglingService.load(FlagSettingV2.HERO) && sharedPreferences.getBoolean("preference_key_hero", true)

    private fun observeCarouselState() {
        viewModelScope.launch(dispatcherIo) {
            // The flag is checked again on each emission, so a change to it takes effect at the
            // next carousel state.
            carouselStateFlow.onEach { carouselState ->
                _heroState.update {
                    it.copy(
                        items = if (isHeroEnabled()) {
                            listOf(getHomeCarouselCardsEpoxy(carouselState))
                        } else {
                            emptyList()
                        }
                    )
                }
            }.collect()
        }
    }

    /**
     * Each call launches a new collector and leaves earlier ones running, so all of them write
     * into _carouselState.
     */
    fun refreshBalancePredictions(ignoreCache: Boolean = false) {
        viewModelScope.launch(dispatcherIo) {
            getBalancePredictionsUseCase.predict(
                BalanceParameters(
                    ignoreCache
                )
            ).onEach { resource ->
                _carouselState.update { oldState ->
                    resource.reduceHeroState(
                        oldState = oldState,
                        applicationContextService = applicationContextService,
                        onProgressItemClicked = { accountNumber ->
                            _actions.trySend(CarouselAction.NavigateToLeftOver(accountNumber))
                        },
                        onRetryButtonClicked = {
                            _actions.trySend(CarouselAction.RefreshRequested.INSTANCE)
                        }
                    )
                }
            }.collect()
        }
    }
}
