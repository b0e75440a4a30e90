/*
 * Defines the outcome of consent-approval authorization: either completed, with an ID token and an
 * access token, or failed, with an SdkException.
 */
package no.mivarex.ciam.authenticationlib.identity.core.consent

import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

interface ConsentApprovalAuthorizationController {
    sealed class ControllerResult {
        data class Completed(val idToken: String, val accessToken: String) : ControllerResult()
        data class Failed(val ex: SdkException) : ControllerResult()
    }
}
