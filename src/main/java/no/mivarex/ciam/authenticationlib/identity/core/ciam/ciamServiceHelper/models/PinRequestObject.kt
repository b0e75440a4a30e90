/*
 * Holds the claims of a request object as a kotlinx.serialization model, mapping each Kotlin
 * property to a snake_case or short JWT-style key such as exp, jti, sub and aud. Most properties
 * override those declared by RequestObject, so code holding the base type reads the same values,
 * while auth_id, client_public_key and client_key_proof exist only on this class.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without a default must be present when decoding, or deserialization fails; the
 * nullable ones default to null, and whether those nulls are written when encoding depends on the
 * Json instance's encodeDefaults and explicitNulls settings.
 */
@Serializable
class PinRequestObject(
    @SerialName("nonce") override val nonce: String,
    @SerialName("state") override val state: String,
    @SerialName("scope") override val scope: String,
    @SerialName("prompt") override val prompt: String? = null,
    @SerialName("iss") override val iss: String,
    @SerialName("action") override val action: String,
    @SerialName("sessionId") override val sessionId: String,
    @SerialName("response_type") override val responseType: String,
    @SerialName("max_age") override val maxAge: Int? = null,
    @SerialName("login_hint") override val loginHint: String? = null,
    @SerialName("redirect_uri") override val redirectUri: String,
    @SerialName("client_id") override val clientId: String,
    @SerialName("auth_method") override val authMethod: String,
    @SerialName("auth_branch") override val authBranch: String,
    @SerialName("installation_id") override val installationId: String,
    @SerialName("code_challenge") override val codeChallenge: String,
    @SerialName("code_challenge_method") override val codeChallengeMethod: String,
    @SerialName("client_info") override val clientInfo: String,
    @SerialName("uuid") override val uuid: String? = null,
    @SerialName("code_verifier") override val codeVerifier: String,
    @SerialName("aud") override val audience: String,
    @SerialName("sub") override val subject: String,
    @SerialName("jti") override val jwtId: String,
    @SerialName("exp") override val expirationTime: Long,
    @SerialName("ui_locales") override val uiLocales: String,
    @SerialName("auth_id") val authId: String? = null,
    @SerialName("client_public_key") val clientPublicKey: String? = null,
    @SerialName("client_key_proof") val clientKeyProof: String? = null
) : RequestObject()
