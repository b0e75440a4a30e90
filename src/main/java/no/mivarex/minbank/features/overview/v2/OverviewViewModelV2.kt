/*
 * Holds the redesigned overview's state and its one-off events. At creation it may queue a
 * promotion event. Callers collect observeState and observeEvents, while emitInitialState and
 * onRefresh push a marker into the state flow.
 */
package no.mivarex.minbank.features.overview.v2

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flags.HomeRedesignPromotionToggle
import app.store.ItemStateStore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class OverviewViewModelV2(
    private val featureTogglingService: ItemStateStore,
    private val sharedPreferences: SharedPreferences,
) : ViewModel() {

    /**
     * Buffered, so an event sent from init before any screen collects waits in the channel.
     * receiveAsFlow hands each event to only one collector.
     */
    private val events: Channel<OverviewV2Events> = Channel(Channel.BUFFERED)
    /**
     * Has no replay and no buffer, so an emit while nothing collects is dropped. Start collecting
     * observeState before calling emitInitialState.
     */
    private val overviewState: MutableSharedFlow<OverviewV2Marker> = MutableSharedFlow()

    init {
        showPromotionIfNeeded()
    }

    private fun showPromotionIfNeeded() {
        val promoAlreadySeen = sharedPreferences.getBoolean("HOME_REDESIGN_PROMOTION_SEEN_KEY", false)
        val promotionEnabled = featureTogglingService.load(HomeRedesignPromotionToggle) as Boolean

        if (!promoAlreadySeen && promotionEnabled) {
            events.trySend(OverviewV2Events.OverviewV2EventsEmpty.INSTANCE)
        }
    }

    fun observeState() = overviewState.asSharedFlow()
    fun observeEvents() = events.receiveAsFlow()

    fun emitInitialState() {
        viewModelScope.launch { overviewState.emit(OverviewV2Marker.INSTANCE) }
    }

    /** A pull on the overview sends its state again. */
    fun onRefresh() {
        emitInitialState()
    }
}
