/*
 * Clears the user's session at app start and reports the outcome as one-shot events. Outside the
 * mock environment, init registers a session callback that turns expiry into Failure and a cleared
 * session into Completed with its success flag. onAppStart clears the identity library's session
 * on the IO dispatcher, logs the result, then asks the session manager to clear its own session.
 * In the mock environment no callback is registered, so onAppStart clears the spending config and
 * emits Completed itself.
 */
package no.mivarex.minbank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.SessionCallback
import app.session.SessionManager
import environment.EnvironmentProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib
import no.mivarex.common.environment.Environment
import no.mivarex.minbank.models.cache.CacheService
import settings.DevSettings

class AuthenticationViewModel(
    private val authService: SessionManager,
    private val identityLib: IdentityLib,
    private val cacheService: CacheService,
    private val devSettings: DevSettings,
    private val environmentProvider: EnvironmentProvider,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    private val eventChannel: Channel<Event> = Channel<Event>()

    sealed interface Event {
        data class Completed(val success: Boolean) : Event
        object Failure : Event
    }

    private fun isMockEnvironment() = environmentProvider.environment == Environment.MOCK

    val eventFlow: Flow<Event>
        get() = eventChannel.receiveAsFlow()

    /**
     * The work is wrapped in a coroutine so the non-suspending session callbacks can emit. The
     * channel has no buffer, so the send waits until a collector receives it.
     */
    private fun launchEvent(event: Event): Job {
        return viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    init {
        if (!isMockEnvironment()) {
            authService.setCallback(object : SessionCallback {
                override fun onSessionExpired() {
                    launchEvent(Event.Failure)
                }

                override fun onSessionCleared(success: Boolean) {
                    launchEvent(Event.Completed(success))
                }
            })
        }
    }

    fun onAppStart() {
        if (isMockEnvironment()) {
            cacheService.clearSpendingConfig()

            // Emits Completed(false) only on PROD without the dev override. For example, PROD with
            // the override enabled, or any other environment, gives Completed(true).
            if (!devSettings.isEnabledOverride() && environmentProvider.isEnvironment(Environment.PROD)) {
                launchEvent(Event.Completed(false))
            } else {
                launchEvent(Event.Completed(true))
            }
        }
        // withContext suspends until the identity session is cleared, so the session manager is
        // cleared only after it.
        viewModelScope.launch {
            withContext(dispatcherIo) {
                val result = identityLib.clearSession()
                Logger.log("Logging out. status_$result")
            }
            authService.clearSession(false)
        }
    }
}
