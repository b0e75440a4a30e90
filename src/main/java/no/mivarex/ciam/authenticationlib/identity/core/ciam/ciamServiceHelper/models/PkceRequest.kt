/*
 * Plain value holder grouping a PKCE code verifier, its challenge, the challenge method and state.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

data class PkceRequest(
    val codeVerifier: String,
    val codeVerifierChallenge: String,
    val codeVerifierChallengeMethod: String,
    val state: String
)
