/*
 * Holds sign-in state in lateinit properties and copies the PKCE request and the dynamic client
 * into a Bundle and back, using private string keys shared by both directions. Only pkceRequest
 * and dynamicallyCreatedClient are saved. The code and wellKnownConfiguration properties stay in
 * memory only, so they are unset after a restore into a new instance.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper

import android.os.Bundle

import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PkceRequest
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.WellKnownConfiguration

internal class AuthStateManagerImpl : AuthStateManager {

    /**
     * Reading any of these lateinit properties before it is set throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var dynamicallyCreatedClient: String

    override lateinit var code: String
    override lateinit var pkceRequest: PkceRequest
    override lateinit var wellKnownConfiguration: WellKnownConfiguration
    /**
     * Checks initialization without reading the value, so callers can test it before touching
     * wellKnownConfiguration.
     */
    override fun hasWellKnownConfiguration(): Boolean = ::wellKnownConfiguration.isInitialized

    override fun saveState(outState: Bundle) {
        // Each field is written only when it is initialized, so saving an empty manager leaves the
        // Bundle unchanged.
        if (::pkceRequest.isInitialized) {
            outState.putString(PKCE_CODE_VERIFIER, pkceRequest.codeVerifier)
            outState.putString(PKCE_CODE_VERIFIER_CHALLENGE, pkceRequest.codeVerifierChallenge)
            outState.putString(PKCE_CODE_VERIFIER_CHALLENGE_METHOD, pkceRequest.codeVerifierChallengeMethod)
            outState.putString(PKCE_STATE, pkceRequest.state)
        }

        if (::dynamicallyCreatedClient.isInitialized) {
            outState.putString(DYNAMICALLY_CREATED_CLIENT, dynamicallyCreatedClient)
        }
    }

    override fun restoreState(savedInstanceState: Bundle) {
        // A missing key leaves the property as it was.
        savedInstanceState.getString(DYNAMICALLY_CREATED_CLIENT)?.let { dynamicallyCreatedClient = it }

        val codeVerifier = savedInstanceState.getString(PKCE_CODE_VERIFIER)
        val codeVerifierChallenge = savedInstanceState.getString(PKCE_CODE_VERIFIER_CHALLENGE)
        val codeVerifierChallengeMethod = savedInstanceState.getString(PKCE_CODE_VERIFIER_CHALLENGE_METHOD)
        val state = savedInstanceState.getString(PKCE_STATE)
        // The request is rebuilt only when all four PKCE strings are present; otherwise
        // pkceRequest keeps its current value.
        if (codeVerifier != null &&
            codeVerifierChallenge != null &&
            codeVerifierChallengeMethod != null &&
            state != null
        ) {
            pkceRequest = PkceRequest(
                codeVerifier,
                codeVerifierChallenge,
                codeVerifierChallengeMethod,
                state,
            )
        }
    }
}

private const val PKCE_CODE_VERIFIER = "pkceCodeVerifier"

private const val PKCE_CODE_VERIFIER_CHALLENGE = "pkceCodeVerifierChallenge"

private const val PKCE_CODE_VERIFIER_CHALLENGE_METHOD = "pkceCodeVerifierChallengeMethod"

private const val PKCE_STATE = "pkceState"

private const val DYNAMICALLY_CREATED_CLIENT = "dynamicallyCreatedClient"
