package no.mivarex.ciam.authenticationlib.identity.core.pin

import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

/**
 * The PinAuthenticationAttestationController is responsible for  managing the process when the auth lib
 * have already been used before, and need a reattestation of the device
 */
interface PinAuthenticationAttestationController {

    /**
     * Completed is a singleton. Failed carries the SdkException explaining why.
     */
    sealed class ControllerState {
        object Completed : ControllerState()

        data class Failed(val ex: SdkException) : ControllerState()
    }
}
