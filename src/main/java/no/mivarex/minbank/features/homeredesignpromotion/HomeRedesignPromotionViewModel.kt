/*
 * Builds the promotion texts once from string resources and exposes them as a read-only state
 * flow. Button taps become one-off events on a buffered channel, which are read through events.
 * markPromotionSeen stores a boolean flag in shared preferences under the companion key.
 */
package no.mivarex.minbank.features.homeredesignpromotion

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.resources.ResourceProvider

class HomeRedesignPromotionViewModel(
    private val prefs: SharedPreferences,
    private val applicationContextService: ResourceProvider
) : ViewModel() {

    /**
     * createState runs during construction, and no shown code replaces this value later.
     */
    private val _uiState = MutableStateFlow(createState())
    /**
     * With a BUFFERED channel, send does not wait for a collector until the buffer is full.
     */
    private val eventChannel = Channel<HomeRedesignPromotionUiState>(
        Channel.BUFFERED
    )

    /**
     * With receiveAsFlow, each event reaches only one collector, so several collectors split the
     * events between them.
     */
    val events: Flow<HomeRedesignPromotionUiState>
        get() = eventChannel.receiveAsFlow()

    val uiState: StateFlow<PromotionContent>
        get() = _uiState.asStateFlow()

    private fun createState(): PromotionContent {
        return PromotionContent(
            title = applicationContextService.getString(HomeRedesignPromotionText.TITLE),
            body = applicationContextService.getString(HomeRedesignPromotionText.BODY),
            buttonText = applicationContextService.getString(HomeRedesignPromotionText.BUTTON_TEXT)
        )
    }

    fun onButtonClick() {
        // send can suspend when the buffer is full, so it runs in viewModelScope and is cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            eventChannel.send(HomeRedesignPromotionUiState.HomeRedesignPromotionIdleState.INSTANCE)
        }
    }

    fun markPromotionSeen() {
        prefs.edit {
            // Stores true under the companion key.
            putBoolean(HOME_REDESIGN_PROMOTION_SEEN_KEY, true)
            apply()
        }
    }

    companion object {
        const val HOME_REDESIGN_PROMOTION_SEEN_KEY = "HOME_REDESIGN_PROMOTION_SEEN_KEY"
    }
}
