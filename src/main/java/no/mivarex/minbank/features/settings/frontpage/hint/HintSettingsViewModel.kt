/*
 * Stores the hint toggle in SharedPreferences and mirrors it in a StateFlow for the screen.
 * setHintsEnabled writes the preference and then re-reads it into state. sendFinishedEvent emits a
 * one-off event through a buffered channel.
 */
package no.mivarex.minbank.features.settings.frontpage.hint

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class HintSettingsViewModel(
    private val preferences: SharedPreferences,
) : ViewModel() {

    /**
     * Being read through receiveAsFlow, the channel gives each event to a single collector and
     * holds it until it is collected.
     */
    private val eventChannel = Channel<HintSettingsEvent>(capacity = Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    private val mutableState = MutableStateFlow(
        HintEnabledState(readHintsPreference())
    )
    val uiState = mutableState.asStateFlow()

    fun sendFinishedEvent() {
        viewModelScope.launch {
            eventChannel.send(HintSettingsEvent.Initial.INSTANCE)
        }
    }

    fun setHintsEnabled(enabled: Boolean) {
        // apply() updates the in-memory preferences at once, so the re-read below already sees the
        // new value.
        preferences.edit()
            .putBoolean("preference_key_hints", enabled)
            .apply()

        mutableState.update {
            HintEnabledState(readHintsPreference())
        }
    }

    /**
     * This returns true until the key has first been written, so hints start enabled.
     */
    private fun readHintsPreference(): Boolean =
        preferences.getBoolean("preference_key_hints", true)
}
