/*
 * Handles the PIN confirm step. It sends the chosen PIN to a registration-attestation controller
 * and turns the answer into a ViewState on liveData. When the controller asks for
 * re-authentication, the salt, verifier and reset flag it returns are stored in the
 * SavedStateHandle, and confirmWithIdToken later reads them back to finish registration with fresh
 * ID and access tokens. So confirmWithIdToken may only be called after confirmPin has posted
 * ReAuthRequired. The public fields hold PIN-entry state next to these calls.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.pin

import identity.errors.launchControlled
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import kotlin.coroutines.CoroutineContext
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinRegistrationAttestationController
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinRegistrationAttestationControllerImpl
import identity.errors.ControlledViewModel

class PinInputConfirmViewModel(
    private val savedStateHandle: SavedStateHandle,
    coroutineContext: CoroutineContext
) : ControlledViewModel(coroutineContext) {

    private val mutableLiveData = MutableLiveData<ViewState>()
    val liveData: LiveData<ViewState> get() = mutableLiveData

    /** Blacklist patterns from the PIN configuration; a PIN matching one is too weak. */
    val forbiddenPins: ArrayList<String> = arrayListOf()
    /**
     * This is the minimum accepted PIN length, and it defaults to 4.
     */
    var minPinLength: Int = 4
    /** Mismatches on the confirm screen; the third sends the user back to the input screen. */
    var attempts: Int = 0
    /** The PIN from the input screen, which the confirm screen must match. */
    var storedPin: String = ""

    /**
     * submitPin forwards the PIN and the reset flag unchanged to confirmPin.
     */
    fun submitPin(pin: String, isReset: Boolean) = confirmPin(pin, isReset)

    /**
     * A new controller is built for each call, and the channel from the app config is sent along
     * with the PIN and the reset flag.
     */
    fun confirmPin(pin: String, isReset: Boolean) = PinRegistrationAttestationControllerImpl(
        ciamService = identityLib.ciamService,
        secureSharedPreferences = identityLib.secureSharedPreferences,
        jwtHelper = identityLib.jwtHelper
            ).let { controller ->
        launchControlled {
            when (
                val result = controller.continueSetPin(
                    pin, identityLib.authenticationLibConfig.appConfig.channel,
                    isReset
                )
            ) {
                is PinRegistrationAttestationController.ControllerResult.Failed -> {
                    mutableLiveData.postValue(ViewState.ShowErrorScreen(result.ex))
                }

                is PinRegistrationAttestationController.ControllerResult.ReAuthRequired -> {
                    // These values are written before ReAuthRequired is posted, so they are
                    // already in place, and survive process recreation, when the observer
                    // re-authenticates and calls confirmWithIdToken.
                    savedStateHandle.set(SALT, result.salt)
                    savedStateHandle.set(VERIFIER, result.verifier)
                    savedStateHandle.set(SHOULD_RESET_PIN, isReset)
                    mutableLiveData.postValue(ViewState.ReAuthRequired)
                }

                is PinRegistrationAttestationController.ControllerResult.Completed -> {
                    mutableLiveData.postValue(ViewState.Completed)
                }
            }
        }
    }

    /**
     * Finishes a registration that needed re-authentication. It sends the stored salt and verifier
     * together with the new tokens instead of the PIN itself.
     */
    fun confirmWithIdToken(idToken: String, accessToken: String) {
        return PinRegistrationAttestationControllerImpl(
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            jwtHelper = identityLib.jwtHelper
                ).let { controller ->
            // Values stored by confirmPin when re-authentication was required
            val salt = savedStateHandle.get<String>(SALT)!!
            // These reads happen before the coroutine starts, so if no ReAuthRequired came first,
            // the !! fails right away at the call.
            val verifier = savedStateHandle.get<String>(VERIFIER)!!
            val shouldResetPin = savedStateHandle.get<Boolean>(SHOULD_RESET_PIN)!!
            launchControlled {
                when (
                    val result = controller.setPinWithIdToken(
                        salt, verifier,
                        identityLib.authenticationLibConfig.appConfig.channel, shouldResetPin, idToken, accessToken
                    )
                ) {
                    is PinRegistrationAttestationController.ControllerResult.Failed -> {
                        mutableLiveData.postValue(ViewState.ShowErrorScreen(result.ex))
                    }

                    is PinRegistrationAttestationController.ControllerResult.ReAuthRequired -> {
                        // nothing to do
                    }

                    is PinRegistrationAttestationController.ControllerResult.Completed -> {
                        mutableLiveData.postValue(ViewState.Completed)
                    }
                }
            }
        }
    }

    /**
     * ReAuthRequired and Completed are singletons without a payload, so observers match them by
     * type alone.
     */
    sealed class ViewState {
        data class ShowErrorScreen(val ex: SdkException) : ViewState()
        object ReAuthRequired : ViewState()
        object Completed : ViewState()
    }

    companion object {
        /**
         * The three keys are package-qualified so they cannot clash with other entries in the
         * shared SavedStateHandle.
         */
        private const val SALT =
            "no.mivarex.ciam.authenticationlib.identity.ui.view.pin.SALT"
        private const val VERIFIER =
            "no.mivarex.ciam.authenticationlib.identity.ui.view.pin.VERIFIER"
        private const val SHOULD_RESET_PIN =
            "no.mivarex.ciam.authenticationlib.identity.ui.view.pin.SHOULD_RESET_PIN"
    }
}
