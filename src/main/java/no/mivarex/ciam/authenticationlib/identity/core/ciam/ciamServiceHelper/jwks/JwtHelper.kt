package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks

import com.nimbusds.jose.jwk.ECKey

import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature

import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.RequestObject

interface JwtHelper {
    /**
     * The signature must already be initialised with the private key that matches publicKey. The
     * result is an ES256 JWT that carries publicKey as a JWK in its cnf claim.
     */
    fun createSignedJwtFromPublicKey(
        signature: Signature,
        publicKey: PublicKey,
        issuer: String,
        audience: String,
    ): String

    /**
     * Signs with ES256, so privateKey must be an EC P-256 key.
     */
    fun signPayload(
        payload: String,
        privateKey: PrivateKey
    ): String

    fun signRequestObject(
        requestObject: RequestObject,
        privateKey: PrivateKey
    ): String

    /**
     * In JwtHelperImpl the name getters swallow every failure and return a default, while getUuid
     * throws JwtException.ParseIdTokenError on a token it cannot parse.
     */
    fun getFirstName(idToken: String): String

    fun getLastName(idToken: String): String

    fun getUuid(idToken: String): String

    /**
     * Signs a payload using a biometric-protected signature.
     * The signature is already bound to the biometric key and ready for signing.
     *
     * @param payload The payload to sign
     * @param signature The pre-initialized signature
     * @return Signed JWT string
     */
    fun signPayloadWithSignature(
        payload: String,
        signature: Signature
    ): String

    /**
     * Creates a signed JWT for the given key pair.
     *
     * @param publicKey The public key embedded in the JWT as a JWK
     * @param privateKey The private key used for signing
     * @param issuer The issuer of the JWT
     * @param audience The audience of the JWT
     * @return The signed JWT
     */
    fun createSignedJwtFromKeyPair(
        publicKey: PublicKey,
        privateKey: PrivateKey,
        issuer: String,
        audience: String
    ): String

    /**
     * Converts a Java PublicKey to a JWK (JSON Web Key).
     * Only EC keys are supported.
     *
     * @param publicKey The public key to convert
     * @return EC JWK representation of the key
     * @throws PublicKeyToEcKeyError if key conversion fails
     */
    fun toJwk(publicKey: PublicKey): ECKey
}
