/*
 * Keeps the currency calculator settings in SharedPreferences and exposes them as a UI state flow
 * plus a one-shot event stream. Every mutator writes preferences first and then rebuilds the whole
 * state through loadState(), so the flow mirrors storage. Choosing Always or enabling
 * location-based currency writes nothing at first: it records a pending choice in savedChoice and
 * sends an Automatic event. Only saveSelectedSetting() commits that choice, and
 * clearPendingSetting() drops it.
 */
package no.mivarex.minbank.features.settings.frontpage.currencyconverter

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.currency.CurrencyChoice
import app.settings.currency.CurrencySetting
import app.settings.currency.CurrencySettingsUiState
import app.settings.currency.ViewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MiriZoSettingsViewModel(
    private val preferences: SharedPreferences,
) : ViewModel() {
    /**
     * Seeded at construction; loadState() reads only the constructor's preferences, so it needs no
     * other field yet.
     */
    private val state = MutableStateFlow(loadState())
    val audits: StateFlow<CurrencySettingsUiState> = state.asStateFlow()

    /**
     * The buffered channel keeps send() from suspending until the buffer fills, and
     * receiveAsFlow() hands each event to one collector only.
     */
    private val authenticationEventChannel = Channel<CurrencyChoice>(Channel.BUFFERED)
    val events = authenticationEventChannel.receiveAsFlow()

    // Pending change, stored by saveSelectedSetting()
    private var savedChoice: ViewState = ViewState.Loading.INSTANCE

    private fun loadState(): CurrencySettingsUiState {
        val calculatorEnabled = preferences.getBoolean("currency_calculator_enabled", true)
        val onlyOutsideNorway = preferences.getBoolean("currency_calculator_only_outside_norway", false)
        val isLocationBasedEnabled = preferences.getBoolean("location_based_currency_enabled", false)

        // Example: enabled true with only_outside true gives Always, and enabled true alone gives
        // Enabled. Enabled false gives Disabled whatever the other flag holds.
        val selectedSetting = when {
            calculatorEnabled && onlyOutsideNorway -> CurrencySetting.Always.INSTANCE
            calculatorEnabled -> CurrencySetting.Enabled.INSTANCE
            else -> CurrencySetting.Disabled.INSTANCE
        }

        return CurrencySettingsUiState(
            isLocationBasedEnabled,
            selectedSetting,
        )
    }

    private fun isPermissionSettingsVisible(): Boolean =
        preferences.getBoolean("show_app_permission_settings", false)

    fun selectSetting(setting: CurrencySetting) {
        when (setting) {
            CurrencySetting.Enabled.INSTANCE -> {
                preferences.edit()
                    .putBoolean("currency_calculator_only_outside_norway", false)
                    .apply()
            }

            CurrencySetting.Always.INSTANCE -> {
                // Only one pending choice at a time, so a request made while another waits is
                // dropped and sends no event. The flag is written later by saveSelectedSetting(),
                // so the reload below still shows the old setting.
                if (savedChoice == ViewState.Loading.INSTANCE) {
                    savedChoice = ViewState.Failed.INSTANCE
                    viewModelScope.launch {
                        authenticationEventChannel.send(CurrencyChoice.Automatic.INSTANCE)
                    }
                }
            }

            // Nothing is written here, because Disabled only arises from
            // currency_calculator_enabled being false.
            CurrencySetting.Disabled.INSTANCE -> {}
        }

        state.update { loadState() }
    }

    fun setCalculatorEnabled(enabled: Boolean) {
        preferences.edit()
            .putBoolean("currency_calculator_enabled", enabled)
            .apply()

        state.update { loadState() }
    }

    fun setLocationBasedCurrency(enabled: Boolean) {
        if (enabled) {
            // Enabling uses the same single pending slot as Always, marking it Empty. Disabling is
            // written at once.
            if (savedChoice == ViewState.Loading.INSTANCE) {
                savedChoice = ViewState.Empty.INSTANCE
                viewModelScope.launch {
                    authenticationEventChannel.send(CurrencyChoice.Automatic.INSTANCE)
                }
            }
        } else {
            preferences.edit()
                .putBoolean("location_based_currency_enabled", false)
                .apply()

            state.update { loadState() }
        }
    }

    fun setPermissionSettingsVisible(visible: Boolean) {
        // The flag is written only while it is still false, so once true it cannot be cleared
        // through this method.
        if (!isPermissionSettingsVisible()) {
            preferences.edit()
                .putBoolean("show_app_permission_settings", visible)
                .apply()
        }
    }

    fun shouldOpenPermissionSettings(showRationale: Boolean): Boolean =
        !showRationale && isPermissionSettingsVisible()

    fun saveSelectedSetting() {
        // Failed commits the Always choice, and Empty commits location-based currency. Loading
        // means nothing is pending.
        when (savedChoice) {
            ViewState.Loading.INSTANCE -> Unit
            ViewState.Failed.INSTANCE -> preferences.edit()
                .putBoolean("currency_calculator_only_outside_norway", true)
                .apply()
            ViewState.Empty.INSTANCE -> preferences.edit()
                .putBoolean("location_based_currency_enabled", true)
                .apply()
            else -> Unit
        }
        // Reset so the next Always or location request can start a new pending choice.
        savedChoice = ViewState.Loading.INSTANCE

        state.update { loadState() }
    }

    fun clearPendingSetting() {
        // Drops the pending choice without touching preferences.
        savedChoice = ViewState.Loading.INSTANCE
    }

    fun emitResetEvent() {
        viewModelScope.launch {
            authenticationEventChannel.send(CurrencyChoice.Unspecified.INSTANCE)
        }
    }
}
