/*
 * Defines the sealed set of errors for key attestation and keystore work, each a subclass of
 * SdkException with a fixed error code string. Subclasses that take a cause wrap the underlying
 * exception, while CertificateNotFoundError and KeyNotFoundError carry only a message. A null
 * error code is replaced by an empty string before reaching SdkException. The last three
 * subclasses depend on that, since they pass null for code, message and cause.
 */
package no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.exception

import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

sealed class KeyAttestationException(errorCode: String?, message: String?, rootCause: Throwable?) : SdkException(errorCode ?: "", message, rootCause) {
    class UnknownError(message: String, ex: Exception) : KeyAttestationException("300", message, ex)
    class CertificateNotFoundError(message: String) : KeyAttestationException("301", message, null)
    class KeyNotFoundError(message: String) : KeyAttestationException("307", message, null)
    class KeystoreError(message: String, ex: Exception) : KeyAttestationException("305",  message, ex)
    class UserNotAuthenticatedError(message: String, ex: Exception) : KeyAttestationException("304",  message, ex)
    class BiometricNotEnrolledError(message: String, ex: Exception) : KeyAttestationException("303",  message, ex)
    class KeyPermanentlyInvalidatedError(message: String, ex: Exception) : KeyAttestationException("309", message, ex)
    class KeyExistError protected constructor(): KeyAttestationException(null,null, null)
    class KeyGenerationError protected constructor() : KeyAttestationException(null,null, null)
    class NotSupportedError protected constructor(): KeyAttestationException(null,null, null)
}
