/*
 * Exposes the front page settings list as a StateFlow and one-off navigation actions as a flow of
 * PageAction. Each state is rebuilt from the four toggles, whose values are read fresh from
 * SharedPreferences, and split into a shown section and a hidden section. Toggling a setting
 * writes its preference and then rebuilds the state in edit mode. Clicking a setting, or pressing
 * back, sends an event through a channel from viewModelScope.
 */
package no.mivarex.minbank.features.settings.frontpage

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.constants2.SlotConstants
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import frontpage.EditToggle
import frontpage.FrontPageSettingEntry
import frontpage.EditToggleModel
import frontpage.FrontPageSettingsUiModel
import frontpage.Loading
import frontpage.PageAction

class FrontPageSettingsViewModelV2(private val sharedPreferences: SharedPreferences) : ViewModel() {
    /**
     * The first state is built during construction, in view mode, from the current preferences.
     */
    private val _state = MutableStateFlow(buildState(false))
    private val state = _state.asStateFlow()

    /**
     * A default Channel has no buffer, so each send suspends until collected. That is why sends
     * are launched in viewModelScope, and each event reaches one collector.
     */
    private val _events = Channel<PageAction>()
    private val events = _events.receiveAsFlow()

    private fun buildState(editMode: Boolean): FrontPageSettingsUiModel {
        val settings = defaultSettings()
        // The split only follows each toggle's isEnabled value, so changing a preference moves its
        // row between the sections on the next build.
        val selected = settings.filter { it.isEnabled }
        val deselected = settings.filterNot { it.isEnabled }

        val selectedList = mutableListOf<Any>().apply {
            // With nothing selected, the whole shown section, header included, is left out.
            if (selected.isNotEmpty()) {
                add(EditToggleModel(SlotConstants.selectedSettingsHeader,
                    if (editMode) SlotConstants.editModeActionLabel else SlotConstants.viewModeActionLabel))
                addAll(selected)
            }
        }
        val deselectedList = mutableListOf<Any>().apply {
            // The hidden section always has its header; Loading stands in when no toggle is
            // disabled.
            add(EditToggleModel(SlotConstants.hiddenSettingsHeader, null))
            if (deselected.isNotEmpty()) addAll(deselected) else add(Loading.INSTANCE)
        }
        return FrontPageSettingsUiModel(editMode, selectedList + deselectedList)
    }

    /**
     * The toggle order is fixed here and sets the row order within each section. Every stored flag
     * defaults to true when its key is absent.
     */
    private fun defaultSettings(): List<EditToggle> =
        listOf(
            EditToggle.Highlighted(
                sharedPreferences.getBoolean("preference_key_hero", true),
            ),
            EditToggle.Disabled.INSTANCE,
            EditToggle.Enabled(
                sharedPreferences.getBoolean("currency_calculator_enabled", true)
            ),
            EditToggle.Pinned(
                sharedPreferences.getBoolean("preference_key_hints", true)
            ),
        )

    fun getState() = state
    fun getEventFlow() = events
    fun emitDefaultEvent() {
        viewModelScope.launch {
            _events.send(PageAction.Reset.INSTANCE)
        }
    }

    /**
     * Every branch still leads to the rebuild below, so even Disabled, which stores nothing,
     * switches the screen into edit mode.
     */
    fun setFrontPageSetting(enabled: Boolean, frontPageSetting: EditToggle) {
        when (frontPageSetting) {
            is EditToggle.Disabled -> {
                // This setting has no stored preference
            }
            is EditToggle.Enabled -> {
                sharedPreferences.edit()
                    .putBoolean("currency_calculator_enabled", enabled)
                    .apply()
            }
            is EditToggle.Pinned -> {
                sharedPreferences.edit()
                    .putBoolean("preference_key_hints", enabled)
                    .apply()
            }
            is EditToggle.Highlighted -> {
                sharedPreferences.edit()
                    .putBoolean("preference_key_hero", enabled)
                    .apply()
            }
        }
        // Retry until the new state replaces the current one atomically
        while (true) {
            val s = _state
            val value = s.value
            if (s.compareAndSet(value, buildState(true))) break
        }
    }

    /**
     * Only rebuilds in view mode from the stored values; it writes no preferences.
     */
    fun resetToDefaults() {
        while (true) {
            val s = _state
            val prev = s.value
            val next = buildState(false)
            if (s.compareAndSet(prev, next)) break
        }
    }

    fun toggleEditMode() {
        while (true) {
            val s = _state
            val prev = s.value
            // The new mode comes from the value just read, so a retry after a concurrent change
            // flips the latest mode rather than a stale one.
            val next = buildState(!prev.editMode)
            if (s.compareAndSet(prev, next)) break
        }
    }

    // The screen's callbacks, which hand over any entry; only the settings (EditToggle) act.
    fun onSettingsClicked(entry: FrontPageSettingEntry) {
        if (entry is EditToggle) emitSettingEvent(entry)
    }

    fun onSettingsToggled(entry: FrontPageSettingEntry, enabled: Boolean) {
        if (entry is EditToggle) setFrontPageSetting(enabled, entry)
    }

    fun onEditToggled() = toggleEditMode()

    fun onBackPressed() = emitDefaultEvent()

    /**
     * Highlighted sends Confirm, Enabled sends Save, Disabled sends Dismiss and Pinned sends
     * Cancel. The first three names match FrontPageIcons' confirm, save and cancel directions.
     */
    fun emitSettingEvent(frontPageSetting: EditToggle) {
        when (frontPageSetting) {
            is EditToggle.Highlighted -> {
                viewModelScope.launch {
                    _events.send(PageAction.Confirm.INSTANCE)
                }
            }
            is EditToggle.Enabled -> {
                viewModelScope.launch {
                    _events.send(PageAction.Save.INSTANCE)
                }
            }
            is EditToggle.Disabled -> {
                viewModelScope.launch {
                    _events.send(PageAction.Dismiss.INSTANCE)
                }
            }
            is EditToggle.Pinned -> {
                viewModelScope.launch {
                    _events.send(PageAction.Cancel.INSTANCE)
                }
            }
        }
    }
}
