/*
 * Pairs a pushed authorization request with the response it got; only the response is public, and
 * the request stays private.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam

import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PushedAuthorizationRequest
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PushedAuthorizationResponse

data class AuthRequestPayload(
    private val pushedAuthRequest: PushedAuthorizationRequest,
    val pushedAuthResponse: PushedAuthorizationResponse
)
