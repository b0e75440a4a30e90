package no.mivarex.ciam.authenticationlib.identity.core.common.exception

import strings.StringLookup

/**
 * [ServiceException] originate from internal sdk services like the keystore, the biometric prompt, ...
 */
public sealed class ServiceException(
    errorCode: String,
    message: String?,
    rootCause: Throwable?
) : SdkException(errorCode, message, rootCause) {

    /** The authorization process timed out. */
    public class AuthorizationTimeOut : ServiceException(
        errorCode = "213",
        message = StringLookup.lookup(9298),
        rootCause = null
    )

    /** An error occurred on the authorization code of the given uri. */
    public class AuthorizationCodeError internal constructor(uri: String) : ServiceException(
        errorCode = "200",
        message = "Error on AuthorizationCode: $uri",
        rootCause = null
    )

    /** The authorization redirect returned an error. */
    public class AuthorizationRedirectError internal constructor(errorMessage: String) : ServiceException(
        errorCode = "218",
        message = errorMessage,
        rootCause = null
    )

    /** An error happened during the TNC call. */
    public class TermsAndConditionsError internal constructor(
        rootCause: Exception
    ) : ServiceException("212", "Term&Condition Failed: ${rootCause.message}", rootCause)

    /**
     * Unlike most siblings, the constructor is public, so code outside the module can create this
     * error. Its message is resolved through StringLookup each time an instance is created.
     */
    public class AuthenticationMethodsMissingException(): ServiceException(
        errorCode = "219",
        message = StringLookup.lookup(5487),
        rootCause = null,

    )

    /** An error happened during the firebase instance call. */
    public class FirebaseInstanceIdError internal constructor(
        postErrorCode: String,
        rootCause: java.lang.Exception
    ) : ServiceException("202"+"-$postErrorCode", "FirebaseInstanceId Failed: ${rootCause.message}", rootCause)

    /** An error happened during the keystore create key pair. */
    public class KeystoreCreateKeyPairError internal constructor() : ServiceException("", null, null)

    /** An error happened during the keystore attestation. */
    public class KeystoreAttestationError internal constructor(
        rootCause: Exception
    ) : ServiceException("203", "KeystoreAttestation Failed: ${rootCause.message}", rootCause)

    /** An error happened to get the certifications. */
    public class KeystoreRetrieveCertificateError internal constructor(
        rootCause: Exception
    ) : ServiceException("207", "Retrieve Certificate Failed: ${rootCause.message}", rootCause)

    /** An error happened to get the private key. */
    public class KeystoreRetrievePrivateKeyError internal constructor(
        rootCause: Exception
    ) : ServiceException("205", "Retrieve Private Key Failed: ${rootCause.message}", rootCause)

    /** An error happened to get the public key. */
    public class KeystoreRetrievePublicKeyError internal constructor(
        rootCause: Exception
    ) : ServiceException("206", "Retrieve Public Key Failed: ${rootCause.message}", rootCause)

    /** An error happened during the keystore delete key. */
    public class KeystoreDeleteKeyError internal constructor(
        rootCause: Exception
    ) : ServiceException("208", "Deleting key Failed: ${rootCause.message}", rootCause)

    /** An error happened during the jwt generation. */
    public class JwtGenerationError internal constructor(rootCause: Exception) : ServiceException(
        "209",
        "Failed to generate JWT: ${rootCause.message}",
        rootCause
    )

    /** An error happened because something is not supported. */
    public class NotSupportedError internal constructor(
        rootCause: Exception
    ) : ServiceException("210", "Not supported: ${rootCause.message}", rootCause)

    /** An error happened with Google services. */
    public class GoogleServiceError internal constructor(
        postErrorCode: String,
        rootCause: Exception
    ) : ServiceException("211" + "-$postErrorCode", "Not supported: ${rootCause.message}", rootCause)

    /** An error happened because some unknown reason. */
    public class UnknownError internal constructor(ex: Exception) : ServiceException("216", "Failed with unknown reason: ${ex.message}", ex)

    /** An error happened during biometric prompt. */
    public class BiometricPromptError internal constructor() : ServiceException("", null, null)

    /** An error happened because biometric key has changed. */
    public class BiometricChangedError internal constructor(message: String) : ServiceException("215", "Biometric key has been changed: $message", null)

    /** An error happened because biometric key already exists. */
    public class BiometricKeyExistError internal constructor(message: String) : ServiceException("217", "Biometric key already exists: $message", null)

    /** The biometric prompt encountered a permanent error and the biometric key was deleted. */
    public class BiometricAuthenticationPermanentError internal constructor(errorCode: Int, errorMessage: String) : ServiceException("218"+":"+errorCode, "Biometric key has been deleted after authentication prompt encountered a permanent error: $errorMessage", null)

    /** A Play Integrity API request failed. */
    public sealed class PlayIntegrityApiError(
        errorCode: String,
        rootCause: Exception,
        public val shouldBeRetried: Boolean = false
    ) : ServiceException(StringLookup.lookup(6042)+errorCode, "Play Integrity API request failed: ${rootCause.message}", rootCause) {
        // Each subclass passes only a number. The parent puts the looked-up prefix in front of it,
        // so TooManyRequests gets an errorCode of that prefix followed by 10. The numbers run from
        // 1 to 22 and are not declared in order, so check the existing numbers before adding a
        // case.
        internal class PlayStoreNotFound(rootCause: Exception) : PlayIntegrityApiError("3", rootCause)
        internal class PlayStoreVersionOutdated(rootCause: Exception) : PlayIntegrityApiError("4", rootCause)
        internal class PlayStoreAccountNotFound(rootCause: Exception) : PlayIntegrityApiError("5", rootCause)
        internal class CannotBindToService(rootCause: Exception) : PlayIntegrityApiError("6", rootCause)
        internal class AppNotInstalled(rootCause: Exception) : PlayIntegrityApiError("7", rootCause)
        internal class PlayServicesNotFound(rootCause: Exception) : PlayIntegrityApiError("8", rootCause)
        internal class PlayServicesVersionOutdated(rootCause: Exception) : PlayIntegrityApiError("9", rootCause)
        // Only codes 10, 11, 12, 13 and 20 pass true for shouldBeRetried. Every other case keeps
        // the default of false.
        internal class TooManyRequests(rootCause: Exception) : PlayIntegrityApiError("10", rootCause, true)
        internal class GoogleServerUnavailable(rootCause: Exception) : PlayIntegrityApiError("11", rootCause, true)
        internal class ClientTransientError(rootCause: Exception) : PlayIntegrityApiError("12", rootCause, true)
        internal class InternalError(rootCause: Exception) : PlayIntegrityApiError("13", rootCause, true)
        // Codes 1 and 2 are declared after 13. Each case is identified by its number, not by where
        // it is declared.
        internal class ApiNotAvailable(rootCause: Exception) : PlayIntegrityApiError("1", rootCause)
        // This case is not marked for retry, unlike the transient cases above. It is also separate
        // from NetworkException, so handlers for that type do not catch it.
        internal class NetworkError(rootCause: Exception) : PlayIntegrityApiError("2", rootCause)
        // The three nonce cases (14 to 16) all keep shouldBeRetried false.
        internal class NonceTooShort(rootCause: Exception) : PlayIntegrityApiError("14", rootCause)
        internal class NonceTooLong(rootCause: Exception) : PlayIntegrityApiError("15", rootCause)
        internal class NonceIsNotBase64(rootCause: Exception) : PlayIntegrityApiError("16", rootCause)
        internal class CloudProjectNumberIsInvalid(rootCause: Exception) : PlayIntegrityApiError("17", rootCause)
        internal class AppUidMismatch(rootCause: Exception) : PlayIntegrityApiError("18", rootCause)
        // Code 19 is not marked for retry, while the related initialization failure (20) is.
        internal class IntegrityInitializationNeeded(rootCause: Exception) : PlayIntegrityApiError("19", rootCause)
        // This is the only case outside 10 to 13 that is flagged for retry.
        internal class IntegrityInitializationFailed(rootCause: Exception) : PlayIntegrityApiError("20", rootCause, true)
        internal class IntegrityInvalidArgument(rootCause: Exception) : PlayIntegrityApiError("21", rootCause)
        // This is separate from ServiceException.UnknownError, which uses code 216. This case is
        // still a PlayIntegrityApiError, and its errorCode ends in 22 after the prefix.
        internal class UnknownError(rootCause: Exception) : PlayIntegrityApiError("22", rootCause)
    }
}
