/*
 * Declares every value a concrete request object must supply: nonce, state, PKCE challenge and
 * verifier, redirect and client data, and the iss, audience, subject, jwtId and expiration claims.
 * Being sealed and @Serializable, it is encoded polymorphically.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

import kotlinx.serialization.Serializable

@Serializable
sealed class RequestObject {
    abstract val nonce: String
    abstract val state: String
    abstract val scope: String
    /**
     * Only prompt, maxAge, loginHint and uuid are nullable. Every other property must always have
     * a value.
     */
    abstract val prompt: String?
    abstract val iss: String
    abstract val action: String
    abstract val sessionId: String
    abstract val responseType: String
    abstract val maxAge: Int?
    abstract val loginHint: String?
    abstract val redirectUri: String
    abstract val clientId: String
    abstract val authMethod: String
    abstract val authBranch: String
    abstract val installationId: String
    abstract val codeChallenge: String
    abstract val codeChallengeMethod: String
    abstract val clientInfo: String
    abstract val uuid: String?
    abstract val codeVerifier: String
    abstract val audience: String
    abstract val subject: String
    abstract val jwtId: String
    abstract val expirationTime: Long
    abstract val uiLocales: String
}
