/*
 * Runs the PIN information screen. It starts PIN setup or reset by asking a
 * registration-initiation controller for the PIN rules, or it unregisters an existing PIN, and it
 * reports each outcome as a ViewState through liveData. Each action builds a fresh controller from
 * identityLib's services and runs the call inside launchControlled, so the result arrives later
 * through postValue. The registration input lives in the SavedStateHandle rather than in a field,
 * so it survives process recreation, and it must be set before it is read.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.pin

import identity.errors.launchControlled
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import kotlin.coroutines.CoroutineContext
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinConfigControllerImpl
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinRegistrationInitiationController
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinRegistrationInitiationControllerImpl
import no.mivarex.ciam.authenticationlib.identity.ui.contract.PinRegistrationContract
import identity.errors.ControlledViewModel

class PinInformationViewModel(
    private val savedStateHandle: SavedStateHandle,
    coroutineContext: CoroutineContext
) : ControlledViewModel(coroutineContext) {

    /**
     * Only this class writes the states; observers get the read-only liveData view below.
     */
    private val mutableLiveData = MutableLiveData<ViewState>()
    val liveData: LiveData<ViewState> get() = mutableLiveData

    /**
     * The getter throws a NullPointerException via !! when nothing is stored under
     * PIN_REGISTRATION_CONFIG, so callers must assign this before they read it.
     */
    var pinRegistrationConfig: PinRegistrationContract.PinRegistrationInput
        get() = savedStateHandle.get<PinRegistrationContract.PinRegistrationInput>(
            PIN_REGISTRATION_CONFIG
        )!!
        set(value) {
            savedStateHandle.set(PIN_REGISTRATION_CONFIG, value)
        }

    /** Clears the last outcome, which the LiveData would otherwise hand to the next observer at once. */
    fun resetState() { mutableLiveData.value = null }

    fun startResetPin() = startPinRegistration(true)

    fun startSetPin() = startPinRegistration(false)

    /**
     * Reset and set-PIN run the same initiation call, and isReset only rides along into
     * ShowPinScreen so the next screen knows which flow it is in. For example, startResetPin with
     * a returned max length of 6 posts ShowPinScreen(6, regexArray, true).
     */
    private fun startPinRegistration(isReset: Boolean) =
        PinRegistrationInitiationControllerImpl(
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences
                ).let { controller ->

            launchControlled {
                // postValue is used because this runs in a coroutine; if two values are posted
                // before the main thread runs, observers see only the last.
                when (val result = controller.startSetPinProcess()) {
                    is PinRegistrationInitiationController.ControllerResult.PinConfiguration ->
                        mutableLiveData.postValue(
                            ViewState.ShowPinScreen(
                                result.pinMaxLength,
                                result.regexArray,
                                isReset
                            )
                        )
                    is PinRegistrationInitiationController.ControllerResult.Failed ->
                        mutableLiveData.postValue(ViewState.ShowErrorScreen(result.ex))
                }
            }
        }

    fun unregisterPin() {
        // The controller also gets authenticationLibConfig, which the initiation controller above
        // does not take.
        PinConfigControllerImpl(identityLib.ciamService, identityLib.secureSharedPreferences, identityLib.authenticationLibConfig).let { controller ->
            launchControlled {
                // A Failure becomes ShowErrorScreen with its reason, and a Success becomes
                // Completed, which carries no data.
                when (val result = controller.unregisterPin()) {
                    is Result.Failure ->
                        mutableLiveData.postValue(ViewState.ShowErrorScreen(result.reason as SdkException))
                    is Result.Success ->
                        mutableLiveData.postValue(ViewState.Completed)
                }
            }
        }
    }

    /**
     * Each state is an outcome for the screen to act on, and resetState clears it once it has been
     * handled.
     */
    sealed class ViewState {
        data class ShowPinScreen(
            val pinMaxLength: Int,
            val regexArray: List<String>,
            val resetPin: Boolean
        ) : ViewState()

        data class ShowErrorScreen(val ex: SdkException) : ViewState()

        object Completed : ViewState()
    }

    companion object {
        /**
         * The key is qualified with the package name so it cannot collide with other entries in
         * the same SavedStateHandle.
         */
        private const val PIN_REGISTRATION_CONFIG =
            "no.mivarex.ciam.authenticationlib.identity.ui.view.pin.PIN_REGISTRATION_CONFIG"
    }
}
