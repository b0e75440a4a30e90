/*
 * Declares the outcome of finishing a hybrid login: Complete on success, or Failed carrying the
 * SdkException that stopped it.
 */
package no.mivarex.ciam.authenticationlib.identity.core.hybrid

import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

interface HybridAuthorizationController {
    sealed class ControllerState {
        object Complete: ControllerState()
        data class Failed(val ex: SdkException): ControllerState()
    }
}
