package app.login

import identity.errors.launchControlled
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import identity.errors.ControlledViewModel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch

import no.mivarex.ciam.authenticationlib.identity.core.bootstrap.BootstrapAuthorizationController
import no.mivarex.ciam.authenticationlib.identity.core.bootstrap.BootstrapAuthorizationControllerImpl
import no.mivarex.ciam.authenticationlib.identity.core.bootstrap.BootstrapInitiationController
import no.mivarex.ciam.authenticationlib.identity.core.bootstrap.BootstrapInitiationControllerImpl
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.ciam.DeleteClientController
import no.mivarex.ciam.authenticationlib.identity.core.ciam.DeleteClientControllerImpl
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.models.CallbackEvent
import no.mivarex.ciam.authenticationlib.identity.core.encryption.EncryptionLevel
import no.mivarex.ciam.authenticationlib.identity.core.util.LoginHint

/**
 * Runs the browser-based bootstrap login and client deletion, reporting each outcome to the view
 * through events.
 */
public class BootstrapViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val coroutineContext: CoroutineContext
) : ControlledViewModel(
    coroutineContext
) {

    /**
     * The coroutines run off the main thread, so values are posted.
     */
    private val _events = MutableLiveData<ViewEvent>()
    public val events: LiveData<ViewEvent>
        get() = _events

    /**
     * This method deletes the client.
     * On success the user-level stored data is cleared and [ViewEvent.Done] is emitted.
     */
    private fun deleteClient() {
        viewModelScope.launch(coroutineContext) {

            // A new controller is built for each deletion.
            val controller = DeleteClientControllerImpl(
                googleService = identityLib.googleService,
                ciamService = identityLib.ciamService,
                secureSharedPreferences = identityLib.secureSharedPreferences,
                authenticationLibConfig = identityLib.authenticationLibConfig
            )

            // On success, user-level client info is cleared before Done is emitted, so observers
            // see empty storage. On failure, storage is left as it was.
            when (val result = controller.deleteClient()) {
                is DeleteClientController.ControllerResult.Completed -> {
                    identityLib.secureSharedPreferences.clearLevel(EncryptionLevel.USER)
                    _events.postValue(ViewEvent.Done)
                }

                is DeleteClientController.ControllerResult.Failed -> _events.postValue(
                    ViewEvent.ShowErrorScreen(result.ex))
            }
        }
    }

    /**
     * If client info is stored, it initiates the delete client process
     * and notifies the callback of the user change.
     */
    public fun onUserChanged() {
        // Nothing happens when no client info is stored.
        val clientInfoExists = identityLib.secureSharedPreferences.getClientId().isNotEmpty()
        if (clientInfoExists) {
            // Deletion only launches a coroutine here, so CHANGED_USER below fires before deletion
            // finishes and whatever its outcome.
            deleteClient()
            identityLib.callbackEvent?.invoke(CallbackEvent.CHANGED_USER)
        }
    }

    /**
     * This method is triggered when the user chooses the login type.
     * It creates the authorization request and asks the view to open the browser in order to authenticate towards ciam
     * @property ViewEvent.OpenBrowser is initiated, in order to notify the view to redirect the user to the browser
     * @property ViewEvent.ShowErrorScreen is initiated, in case of an expected failure
     *
     * @param loginHint the login hint passed to the authorization request
     * @param authenticationMethod the chosen authentication method, kept for [completeBootstrapLogin]
     */
    public fun startBootstrapLogin(
        loginHint : String,
        authenticationMethod: AuthenticationMethod
    ) {
        // Stored before the browser opens so completeBootstrapLogin can read it back, also after
        // the process is recreated. It is parsed with valueOf there, so the stored text must match
        // an enum constant name.
        savedStateHandle["authenticationlib.identity.ui.bootstrap.LoginTypeEnum"] = authenticationMethod.toString()
        val controller = BootstrapInitiationControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            authenticationLibConfig = identityLib.authenticationLibConfig,
            deviceInfo = identityLib.deviceInfo,
            appInfo = identityLib.appInfo,
            jwtHelper = identityLib.jwtHelper
        )
        launchControlled {
            // NoOperation emits no event, so the view stays as it is.
            when (val state = controller.run(LoginHint(loginHint), authenticationMethod)) {
                is BootstrapInitiationController.ControllerState.OpenBrowser -> _events.postValue(ViewEvent.OpenBrowser(state.uri))

                is BootstrapInitiationController.ControllerState.Failed -> _events.postValue(ViewEvent.ShowErrorScreen(state.ex))

                is BootstrapInitiationController.ControllerState.NoOperation -> Unit
            }
        }
    }

    /**
     * This method is triggered when the user completes the login process in the browser.
     * It handles the result of the authorization process.
     * @property ViewEvent.Completed is initiated, if the authorization process was successful, in order to notify the view of the successful login
     * @property ViewEvent.ShowErrorScreen is initiated, in case of an expected failure
     *
     * @param interceptedUrl the url that resulted from the authorization process, when the user did the login process in the browser
     */
    public fun completeBootstrapLogin(interceptedUrl: Uri) {
        // This throws if startBootstrapLogin never stored a method in this saved state, and
        // valueOf below throws for text that is not a constant name.
        val loginTypeStringValue = savedStateHandle.get<String>("authenticationlib.identity.ui.bootstrap.LoginTypeEnum")!!
        val loginType = AuthenticationMethod.valueOf(loginTypeStringValue)
        val controller = BootstrapAuthorizationControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            authenticationLibConfig = identityLib.authenticationLibConfig,
            jwtHelper = identityLib.jwtHelper
        )
        launchControlled {
            when (val state = controller.run(interceptedUrl, loginType)) {
                is BootstrapAuthorizationController.ControllerState.Completed -> _events.postValue(ViewEvent.Completed)

                is BootstrapAuthorizationController.ControllerState.Failed -> _events.postValue(ViewEvent.ShowErrorScreen(state.ex))

                // No event is emitted, so the view keeps its current state.
                BootstrapAuthorizationController.ControllerState.NoOperation -> Unit
            }
        }
    }

    /**
     * View events transmit an action to the UI.
     */
    public sealed class ViewEvent {
        /**
         * It specifies that the client was deleted
         */
        public object Done : ViewEvent()
        /**
         * It specifies that the bootstrap authorization process was completed
         */
        public object Completed : ViewEvent()

        /**
         * It holds the uri that should be opened in the browser
         *
         * @property uri the uri to be opened in the browser
         */
        public data class OpenBrowser(val uri: Uri) : ViewEvent()

        /**
         * It holds the exception containing the error resulted from an expected runtime failure, that should be shown to the user
         *
         * @property ex the exception containing the error to be shown
         */
        public data class ShowErrorScreen(val ex: SdkException) : ViewEvent()
    }

}
