/*
 * Runs a browser-based login in two steps. startLogin asks an initiation controller for an
 * authorization Uri and posts OpenBrowser; completeLogin hands the returned redirect Uri to an
 * authorization controller and posts Completed or ShowError. The chosen authentication method
 * passes between the two steps through SavedStateHandle, so it survives the process being killed
 * while the browser is open. Both steps run inside launchControlled and publish with postValue,
 * and each call builds a new controller from the library's services.
 */
package no.mivarex.ciam.authenticationlib.identity.ui

import identity.errors.launchControlled
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import log.Logger
import identity.errors.ControlledViewModel
import kotlin.coroutines.CoroutineContext
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.hybrid.HybridAuthorizationController
import no.mivarex.ciam.authenticationlib.identity.core.hybrid.HybridAuthorizationControllerImpl
import no.mivarex.ciam.authenticationlib.identity.core.hybrid.HybridInitiationController
import no.mivarex.ciam.authenticationlib.identity.core.hybrid.HybridInitiationControllerImpl

/**
 * ViewModel for managing the UI that handle the hybrid selection.
 */
internal class HybridLoginViewModel(
    private val savedState: SavedStateHandle,
    coroutineContext: CoroutineContext,
) : ControlledViewModel(coroutineContext) {

    private val loginResult: MutableLiveData<LoginState> = MutableLiveData<LoginState>()

    val result: LiveData<LoginState>
        get() = loginResult

    fun startLogin(loginHint: String, authenticationMethod: AuthenticationMethod) {
        // Stores the method's string form under the key that completeLogin reads. The valueOf call
        // there needs this string to be a constant name.
        savedState.set("authenticationlib.identity.ui.hybrid.LoginTypeEnum", authenticationMethod.toString())

        val controller = HybridInitiationControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            authenticationLibConfig = identityLib.authenticationLibConfig,
            deviceInfo = identityLib.deviceInfo,
            appInfo = identityLib.appInfo,
            jwtHelper = identityLib.jwtHelper
        )

        launchControlled {
            // Only the Failed and OpenBrowser states reach the UI; any other state leaves result
            // unchanged.
            when (val state = controller.initiate(loginHint, authenticationMethod)) {
                is HybridInitiationController.ControllerState.Failed -> {
                    loginResult.postValue(LoginState.ShowError(state.ex))
                }
                is HybridInitiationController.ControllerState.OpenBrowser -> {
                    Logger.log("Authorization Uri: $state.uri")
                    loginResult.postValue(LoginState.OpenBrowser(state.uri))
                }
                else -> {
                    // Other states need no UI update
                }
            }
        }
    }

    fun completeLogin(uri: Uri) {
        val loginTypeAttr = savedState.get<String>("authenticationlib.identity.ui.hybrid.LoginTypeEnum")
        // Null when no method was stored, for example when completeLogin runs without a prior
        // startLogin in this saved state. The controller then receives a null loginType.
        val loginType = loginTypeAttr?.let {
            AuthenticationMethod.valueOf(
                it
            )
        }

        val controller = HybridAuthorizationControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            authenticationLibConfig = identityLib.authenticationLibConfig
        )

        launchControlled {
            val state = controller.run(uri, loginType)
            // Complete is matched by equality and Failed by a type check; any other state posts
            // nothing.
            if (state == HybridAuthorizationController.ControllerState.Complete){
                loginResult.postValue(LoginState.Completed)
            } else if (state is HybridAuthorizationController.ControllerState.Failed){
                loginResult.postValue(LoginState.ShowError(state.ex))
            }
        }
    }

    /**
     * ShowError is a data class with its own toString, OpenBrowser compares by reference, and
     * Completed is a single shared object.
     */
    sealed class LoginState {
        class OpenBrowser(val uri: Uri) : LoginState()
        data class ShowError(val sdkException: SdkException) : LoginState() {
            override fun toString(): String {
                return "ShowErrorScreen(sdkException=$sdkException)"
            }
        }
        object Completed: LoginState()
    }

}
