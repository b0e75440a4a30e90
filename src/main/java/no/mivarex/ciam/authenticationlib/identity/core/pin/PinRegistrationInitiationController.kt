/*
 * Declares the outcomes of starting PIN registration: an SdkException failure, or the PIN rules
 * (maximum length and regex list) from the service.
 */
package no.mivarex.ciam.authenticationlib.identity.core.pin

import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

interface PinRegistrationInitiationController {
    sealed class ControllerResult {
        data class Failed(val ex: SdkException) : ControllerResult()
        data class PinConfiguration(val pinMaxLength: Int, val regexArray: List<String>) : ControllerResult()
    }
}
