/*
 * Runs the PIN flow's background steps and reports each result to the screen as a ViewEvent
 * through one LiveData. When submitPin's controller asks for a browser step, the PIN is kept in
 * the SavedStateHandle and a bottom-sheet web view is requested. resumeInitialisation later reads
 * that PIN back to go on to terms and conditions, so it must follow such a submitPin.
 * submitAttestation finishes the flow with a Uri, and every controller failure becomes
 * ShowErrorScreen.
 */
package app.pin.binding

import identity.errors.launchControlled
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import identity.errors.ControlledViewModel
import kotlin.coroutines.CoroutineContext
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinAuthenticationAttestationController
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinAuthenticationAttestationControllerImpl
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinAuthenticationInitialisationController
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinAuthenticationInitialisationControllerImpl

/**
 * Key under which the PIN is kept in the SavedStateHandle between submitPin and
 * resumeInitialisation.
 */
private const val PIN_KEY = "no.mivarex.ciam.authenticationlib.identity.ui.view.pin.PIN"

class PinViewModel(
    private val savedStateHandle: SavedStateHandle,
    coroutineContext: CoroutineContext
) : ControlledViewModel(coroutineContext) {
        
    /**
     * Outcomes the observing screen reacts to; each subclass matches one controller result to one
     * screen action.
     */
    sealed class ViewEvent {
        object Completed : ViewEvent()
        data class OpenBottomSheetWebView(val uri: Uri) : ViewEvent()
        data class OpenBrowser(val uri: Uri) : ViewEvent()
        data class ShowErrorScreen(val ex: SdkException) : ViewEvent()
    }

    /**
     * Always written with postValue, which works from background threads. LiveData keeps only the
     * latest value, so two posts made before the observer runs deliver only the second.
     */
    private val eventsLiveData = MutableLiveData<ViewEvent>()
    val events: LiveData<ViewEvent>
        get() = eventsLiveData

    fun resumeInitialisation() {
        // A new controller is built on each call from identityLib's dependencies; this view model
        // keeps no controller between calls.
        val initialisationController = PinAuthenticationInitialisationControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            authenticationLibConfig = identityLib.authenticationLibConfig,
            deviceInfo = identityLib.deviceInfo,
            appInfo = identityLib.appInfo,
            jwtHelper = identityLib.jwtHelper
        )
        val key = PIN_KEY
        // Throws if no PIN was stored, which is the case when submitPin never received
        // OpenBrowser.
        val pin = savedStateHandle.get<String>(key)!!
        launchControlled {
            // Here OpenBrowser opens the external browser, not the bottom sheet that follows
            // submitPin. Only OpenBrowser and Failed post an event.
            when (val state = initialisationController.redirectToTermsAndConditions(pin)) {
                is PinAuthenticationInitialisationController.ControllerState.OpenBrowser -> eventsLiveData.postValue(ViewEvent.OpenBrowser(state.uri))
                is PinAuthenticationInitialisationController.ControllerState.Failed -> eventsLiveData.postValue(ViewEvent.ShowErrorScreen(state.ex))
            }
        }
    }

    fun showAuthorizationError(reason: String) {
        // Wraps the caller's reason in an authorization-code error so that it reaches the same
        // error screen as controller failures.
        eventsLiveData.postValue(ViewEvent.ShowErrorScreen(ServiceException.AuthorizationCodeError(reason)))

    }

    fun submitPin(pin: String) {
        val initialisationController = PinAuthenticationInitialisationControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            authenticationLibConfig = identityLib.authenticationLibConfig,
            deviceInfo = identityLib.deviceInfo,
            appInfo = identityLib.appInfo,
            jwtHelper = identityLib.jwtHelper
        )
        launchControlled {
            when (val state = initialisationController.authenticateWithPin(pin)) {
                is PinAuthenticationInitialisationController.ControllerState.OpenBrowser ->
                {
                    // The PIN is saved before the event is posted, so it is already stored when
                    // the screen reacts and later calls resumeInitialisation.
                    savedStateHandle.set(PIN_KEY, pin)
                    eventsLiveData.postValue(ViewEvent.OpenBottomSheetWebView(state.uri))
                }
                is PinAuthenticationInitialisationController.ControllerState.Failed -> eventsLiveData.postValue(ViewEvent.ShowErrorScreen(state.ex))
            }
        }
    }

    fun submitAttestation(uri: Uri) {
        val attestationController = PinAuthenticationAttestationControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            authenticationLibConfig = identityLib.authenticationLibConfig,
            deviceInfo = identityLib.deviceInfo,
            appInfo = identityLib.appInfo,
            jwtHelper = identityLib.jwtHelper
        )
        launchControlled {
            // Completed is the only path that posts ViewEvent.Completed; Failed shows the error
            // screen, as in the other steps.
            when (val state = attestationController.authorization(uri)) {
                is PinAuthenticationAttestationController.ControllerState.Completed ->
                    eventsLiveData.postValue(ViewEvent.Completed)
                is PinAuthenticationAttestationController.ControllerState.Failed ->
                    eventsLiveData.postValue(ViewEvent.ShowErrorScreen(state.ex))
            }
        }
    }
}
