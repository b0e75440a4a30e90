/*
 * Groups JWT failures into a sealed hierarchy of SdkException subtypes, each fixing its own error
 * code string, so callers can match on the subtype or on the code.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.exception

import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

internal sealed class JwtException(
    errorCode: String,
    message: String,
    rootCause: Throwable,
) : SdkException(errorCode, message, rootCause) {

    internal class CryptoError(message: String, rootCause: Exception) : JwtException("403", message, rootCause)

    internal class ParseIdTokenError(message: String, rootCause: Exception) :
        JwtException("401", message, rootCause)

    internal class SignatureError(message: String, rootCause: Exception) :
        JwtException("402", message, rootCause)

    /**
     * This is the only subtype with a fixed message; its code "400" sits beside "401" to "403"
     * used by the others.
     */
    internal class PublicKeyToEcKeyError(rootCause: Exception) : JwtException(
        errorCode = "400",
        message = "Failed to get EcKey from Public Key",
        rootCause = rootCause,
    )
}
