/*
 * Builds and signs ES256 JWTs and reads claims from ID tokens. There are two signing paths:
 * signJws hands a PrivateKey to Nimbus, while createSignedJwtFromPublicKey and
 * signPayloadWithSignature build header.payload by hand. The manual path signs with a
 * caller-supplied java.security.Signature and converts its DER output to the raw R||S form that
 * JWS expects. Both key-binding token builders share buildClaims, which embeds the public key as a
 * P-256 JWK under cnf and sets a five-minute expiry. Caught signing and crypto errors are rethrown
 * as JwtException subtypes.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks

import android.util.Base64

import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.ECDSASigner
import com.nimbusds.jose.crypto.impl.ECDSA
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jose.jwk.KeyUse
import com.nimbusds.jose.util.JSONObjectUtils
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.JWTParser

import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.interfaces.ECPublicKey
import java.text.ParseException
import java.util.Calendar
import java.util.Date

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.exception.JwtException
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.RequestObject

import org.json.JSONObject

internal class JwtHelperImpl : JwtHelper {

    /**
     * Creates a signed JWT carrying the public key as a JWK in the cnf claim.
     * Uses Nimbus library for JWT/JWS operations and manual Base64 encoding.
     */
    override fun createSignedJwtFromPublicKey(
        signature: Signature,
        publicKey: PublicKey,
        issuer: String,
        audience: String,
    ): String {
        val jwk = toJwk(publicKey)
        val payload = buildClaims(jwk, issuer, audience)
        val header = JSONObject()
        header.put("alg", JWSAlgorithm.ES256.name)
        val encodedHeader = base64UrlEncode(header.toString().toByteArray(Charsets.UTF_8))
        val encodedPayload = base64UrlEncode(payload.toByteArray(Charsets.UTF_8))
        // The signing input is base64url(header) + "." + base64url(claims), where the header holds
        // only {"alg":"ES256"}.
        val signablePayload = "$encodedHeader.$encodedPayload"

        return try {
            val updateData = signablePayload.toByteArray(Charsets.UTF_8)
            // The Signature must already be initialized for signing; otherwise update throws
            // SignatureException, which becomes SignatureError below.
            signature.update(updateData)
            val signatureJCA = signature.sign()
            // sign() returns DER, about 70 to 72 bytes for P-256; this call rewrites it as the
            // fixed 64-byte R||S value, which base64url-encodes to 86 characters.
            val signatureJOSE = ECDSA.transcodeSignatureToConcat(
                signatureJCA,
                ECDSA.getSignatureByteArrayLength(JWSAlgorithm.ES256)
            )!!
            val encodedSignature = base64UrlEncode(signatureJOSE)
            "$signablePayload.$encodedSignature"
        } catch (e: SignatureException) {
            throw JwtException.SignatureError(
                message = "Failed to sign. Biometric Key may have changed.",
                rootCause = e
            )
        } catch (e: JOSEException) {
            // Raised when the DER output cannot be transcoded.
            throw JwtException.CryptoError("Failed to create JWT", e)
        }
    }

    /**
     * Core JWS signing logic using Nimbus library.
     */
    private fun signJws(payload: String, privateKey: PrivateKey): String = try {
        // Nimbus builds the header, signs, and serializes to the compact header.payload.signature
        // form.
        val ecSigner = ECDSASigner(privateKey, Curve.P_256)
        val jwsObject = JWSObject(
            JWSHeader.Builder(JWSAlgorithm.ES256).build(),
            Payload(payload)
        )
        jwsObject.sign(ecSigner)
        jwsObject.serialize()
    } catch (e: IllegalStateException) {
        throw JwtException.CryptoError("JWS Object issue", e)
    } catch (e: JOSEException) {
        throw JwtException.CryptoError("Failed to sign JWS", e)
    }

    /**
     * Builds JWT claims using Nimbus library.
     */
    private fun buildClaims(
        jwkPublicKey: ECKey,
        issuer: String,
        audience: String
    ): String {
        val cnfClaims = JSONObjectUtils.newJSONObject()!!
        cnfClaims.put("jwk", jwkPublicKey.toJSONObject())

        val now = Date()
        // Expiry is five minutes after now by the device clock; for example, a token issued at
        // 12:00:00 expires at 12:05:00.
        val expirationTime = Calendar.getInstance().apply { add(Calendar.MINUTE, 5) }.time

        // Serialized to the claims JSON, which either signing path then encodes as its payload.
        return JWTClaimsSet.Builder().issueTime(now)
            .expirationTime(expirationTime)
            .issuer(issuer)
            .audience(audience)
            .claim("cnf", cnfClaims).build().toString()
    }

    /**
     * Converts a Java PublicKey to an EC JWK with signature key use.
     */
    override fun toJwk(publicKey: PublicKey): ECKey = try {
        // Only EC public keys are accepted, and the result is labelled as P-256 with key use sig.
        val ecPublicKey = publicKey as ECPublicKey

        ECKey.Builder(Curve.P_256, ecPublicKey)
            .keyUse(KeyUse.SIGNATURE)
            .build()!!
    } catch (e: IllegalStateException) {
        throw JwtException.PublicKeyToEcKeyError(e)
    }

    /**
     * Uses URL-safe characters, no padding and no line breaks, as JWS compact form needs; for
     * example, 5 bytes give 7 characters instead of 8 with padding.
     */
    private fun base64UrlEncode(data: ByteArray): String {
        return Base64.encodeToString(
            data,
            Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
        )
    }

    override fun signPayload(payload: String, privateKey: PrivateKey): String {
        // Use the core signJws method
        return signJws(payload, privateKey)
    }

    override fun signRequestObject(requestObject: RequestObject, privateKey: PrivateKey): String {
        // RequestObject is serialized to JSON with kotlinx.serialization, and that JSON becomes
        // the JWS payload.
        val requestObjectJson = Json.encodeToString(requestObject)
        return signPayload(requestObjectJson, privateKey)
    }

    /**
     * Any failure, including a malformed token or a missing firstName claim hitting !!, returns an
     * empty string instead of throwing.
     */
    override fun getFirstName(idToken: String): String = try {
        val jwtClaimsSet = JWTParser.parse(idToken).jwtClaimsSet
        jwtClaimsSet.getStringClaim("firstName")!!
    } catch (e: Exception) {
        ""
    }

    /**
     * Uses the same fallback as getFirstName, for the lastName claim.
     */
    override fun getLastName(idToken: String): String = try {
        val jwtClaimsSet = JWTParser.parse(idToken).jwtClaimsSet
        jwtClaimsSet.getStringClaim("lastName")!!
    } catch (e: Exception) {
        ""
    }

    /**
     * Unlike the name getters, this throws: a ParseException becomes ParseIdTokenError, while a
     * missing UUID claim leaves the NullPointerException from !! unwrapped.
     */
    override fun getUuid(idToken: String): String = try {
        val jwtClaimsSet = JWTParser.parse(idToken).jwtClaimsSet
        jwtClaimsSet.getStringClaim("UUID")!!
    } catch (e: ParseException) {
        throw JwtException.ParseIdTokenError(message = "Failed to parse UUID", e)
    }

    /**
     * Returns exp as epoch milliseconds; parse errors propagate unwrapped.
     */
    fun getExpirationTime(idToken: String) = JWTParser.parse(idToken).jwtClaimsSet.expirationTime.time

    /**
     * Signs a payload using a biometric-protected signature.
     * Uses Nimbus-compatible signing format for consistency.
     */
    override fun signPayloadWithSignature(
        payload: String,
        signature: Signature
    ): String {
        // Build the JWT header (same structure as Nimbus JWSHeader)
        val header = JSONObject()
        // Follows the same manual path as createSignedJwtFromPublicKey, but the payload is any
        // caller-supplied string.
        header.put("alg", JWSAlgorithm.ES256.name)

        val encodedHeader = base64UrlEncode(header.toString().toByteArray(Charsets.UTF_8))
        val encodedPayload = base64UrlEncode(payload.toByteArray(Charsets.UTF_8))
        val signablePayload = "$encodedHeader.$encodedPayload"

        // Sign with biometric-protected signature
        return try {
            val updateData = signablePayload.toByteArray(Charsets.UTF_8)
            signature.update(updateData)
            val signatureJCA = signature.sign()

            // Convert JCA (DER-encoded) to JOSE (R||S) format for ES256
            val signatureJOSE = ECDSA.transcodeSignatureToConcat(
                signatureJCA,
                ECDSA.getSignatureByteArrayLength(JWSAlgorithm.ES256)
            )!!

            val encodedSignature = base64UrlEncode(signatureJOSE)
            "$signablePayload.$encodedSignature"
        } catch (e: SignatureException) {
            // This SignatureException also covers a Signature that was never initialized for
            // signing.
            throw JwtException.SignatureError(
                message = "Failed to sign. Biometric Key may have changed.",
                rootCause = e
            )
        } catch (e: JOSEException) {
            throw JwtException.CryptoError("Failed to create JWT", e)
        }
    }

    override fun createSignedJwtFromKeyPair(
        publicKey: PublicKey,
        privateKey: PrivateKey,
        issuer: String,
        audience: String
    ): String {
        // Produces the same claims as createSignedJwtFromPublicKey, but signs in software through
        // signJws instead of with a supplied Signature.
        val jwk = toJwk(publicKey)
        val claims = buildClaims(
            jwkPublicKey = jwk,
            issuer = issuer,
            audience = audience
        )
        return signJws(claims, privateKey)
    }
}
