/*
 * Runs the post-bootstrap registration sequence without showing any UI of its own. It first checks
 * biometric hardware. Then it may launch biometric registration, may launch PIN registration, and
 * finally navigates to GlobalDirections.nextStep(). Each step hands over to the next through an
 * activity-result callback. Only a successful biometric result changes the later step, by
 * switching on the success state in the PIN screen. The PIN step is skipped entirely when the view
 * model's pinState says no registration is needed.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.bootstrap

import android.app.Activity.RESULT_OK
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.logger.EventAction
import no.mivarex.ciam.authenticationlib.identity.core.logger.EventType
import no.mivarex.ciam.authenticationlib.identity.core.logger.ThePolice
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinState
import no.mivarex.ciam.authenticationlib.identity.ui.CommonViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.GlobalDirections
import no.mivarex.ciam.authenticationlib.identity.ui.contract.BiometricRegistrationContract
import no.mivarex.ciam.authenticationlib.identity.ui.contract.PinRegistrationContract

/**
 * A pure-logic (no UI) fragment.
 * It checks biometric hardware status, launches biometric/PIN registration
 * flows as appropriate, and then navigates onward via [GlobalDirections.nextStep].
 */
internal class BootstrapCompleteHandlerFragment : Fragment() {

    private val viewModel: CommonViewModel by activityViewModels()

    /**
     * Both launchers are registered as field initializers because registerForActivityResult must
     * run before the fragment is created. After recreation, a result is still delivered to these
     * callbacks.
     */
    private val biometricLauncher = registerForActivityResult(BiometricRegistrationContract()) { result ->
        onBiometricResult(result)
    }

    private val pinLauncher = registerForActivityResult(PinRegistrationContract()) { result ->
        onPinResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flow starts only on first creation. After a recreation, the pending result comes
        // back through the launcher callbacks, so starting again would launch a second
        // registration.
        if (savedInstanceState == null) {
            checkBiometricStatus()
        }
    }

    private fun checkBiometricStatus() {
        // ENROLLED and NOT_ENROLLED both start biometric registration. UNSUPPORTED logs a device
        // error and goes straight to the PIN step with biometricsRegistered set to false.
        when (viewModel.getBiometricStatus(requireContext())) {
            CommonViewModel.HardwareBiometricStatus.ENROLLED,
            CommonViewModel.HardwareBiometricStatus.NOT_ENROLLED -> {
                biometricLauncher.launch(
                    BiometricRegistrationContract.BiometricRegistrationInput(
                        enabled = true
                    )
                )
            }
            CommonViewModel.HardwareBiometricStatus.UNSUPPORTED -> {
                ThePolice.logEvent(EventType.ERROR, EventAction.DEVICE_ERROR, "Not Supported", "Biometrics Not Supported By The Device")
                requestPinRegistration(false)
            }
            else -> Unit
        }
    }

    private fun onBiometricResult(result: BiometricRegistrationContract.ResultContractData) {
        // Only RESULT_OK passes true to the PIN step. A 400 or any other code, such as a cancel,
        // continues with false, so a failed biometric registration never blocks the PIN step.
        when (result.code) {
            RESULT_OK -> {
                Logger.info("Result OK")
                ThePolice.logEvent(EventType.STATUS, EventAction.SYSTEM_RESPONSE, "Enable Biometric Login In Bootstrap", "Complete")
                requestPinRegistration(true)
            }
            400 -> {
                Logger.info("Result Error")
                requestPinRegistration(false)
            }
            else -> {
                Logger.info("Result Cancelled")
                requestPinRegistration(false)
            }
        }
    }

    private fun onPinResult(result: PinRegistrationContract.ResultContractData) {
        // All three outcomes navigate onward, so a failed or cancelled PIN registration does not
        // stop the flow. The branches differ only in what they log.
        when (result.code) {
            RESULT_OK -> {
                Logger.info("Result OK")
                ThePolice.logEvent(EventType.STATUS, EventAction.SYSTEM_RESPONSE, "Enable PIN Authentication In Bootstrap", "Complete")
                onPinStepDone()
            }
            400 -> {
                Logger.info("Result Error")
                onPinStepDone()
            }
            else -> {
                Logger.info("Result Cancelled")
                onPinStepDone()
            }
        }
    }

    /**
     * The flag only feeds the PIN screen input. When no PIN is needed, the fragment navigates
     * directly and the flag is dropped.
     */
    private fun requestPinRegistration(biometricsRegistered: Boolean) {
        if (shouldRegisterPin()) {
            pinLauncher.launch(
                PinRegistrationContract.PinRegistrationInput(
                    displayPinRegistrationState = true,
                    displayBiometricsRegisteredSuccessfullyState = biometricsRegistered
                )
            )
        } else {
            navigateNext()
        }
    }

    private fun onPinStepDone() {
        navigateNext()
    }

    private fun navigateNext() {
        val nextStep = GlobalDirections.nextStep()
        findNavController().navigate(nextStep)
    }

    /**
     * NOT_REGISTERED and BLOCKED both require registration, while REGISTERED and UNKNOWN skip it.
     * Because this when is used as an expression, the compiler forces every PinState value to be
     * covered here.
     */
    private fun shouldRegisterPin(): Boolean {
        return when (viewModel.pinState) {
            PinState.NOT_REGISTERED -> true
            PinState.BLOCKED -> true
            PinState.REGISTERED -> false
            PinState.UNKNOWN -> false
        }
    }

}
