package no.mivarex.ciam.authenticationlib.identity.core.pin

import android.net.Uri

import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

/**
 * The PinAuthenticationInitialisationController is responsible for  managing the process
 * when a user start the PIN setup process.
 */
interface PinAuthenticationInitialisationController {
    suspend fun authenticateWithPin(pin: String): ControllerState

    suspend fun redirectToTermsAndConditions(pin: String): ControllerState

    sealed class ControllerState {

        data class Failed(val ex: SdkException) : ControllerState()

        /**
         * Carries the URI to open. Failed instead carries the SdkException that stopped setup.
         */
        data class OpenBrowser(val uri: Uri) : ControllerState()
    }
}
