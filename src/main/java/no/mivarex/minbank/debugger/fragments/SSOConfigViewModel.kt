/*
 * Starts a mobile logon from a debug screen. startMobileLogon sets the login state to true and
 * sends a one-shot event with a logon URL built from the configured endpoint host. Callers collect
 * receiveEvents for events, observe observeLoginState, and call resetLoginState to set the state
 * back to false.
 */
package no.mivarex.minbank.debugger.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.ConfigProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class SSOConfigViewModel(
        private val commonConfig: ConfigProvider
) : ViewModel() {

    /**
     * A Channel created with no capacity is rendezvous, so trySend delivers only to a collector
     * that is already waiting.
     */
    private val events = Channel<SSOConfigEvent>()
    private val loginState = MutableStateFlow(BooleanValue(false))

    fun receiveEvents(): Flow<SSOConfigEvent> = events.receiveAsFlow()

    fun observeLoginState(): StateFlow<BooleanValue> = loginState.asStateFlow()

    fun startMobileLogon() {
        // this@with refers to the host, which is placed between the scheme and the fixed logon
        // path.
        with(commonConfig.settings.endpoint.host) {
            viewModelScope.launch {
                // The state is emitted before the event is sent, so it is already true when the
                // event goes out.
                loginState.emit(BooleanValue(true))
                events.trySend(SSOConfigEvent.OpenUriEvent("https://${this@with}/appo/logon/startmobile"))
            }
        }
    }

    fun resetLoginState() {
        viewModelScope.launch {
            loginState.emit(BooleanValue(false))
        }
    }
}
