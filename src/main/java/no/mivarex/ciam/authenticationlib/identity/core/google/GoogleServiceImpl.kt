/*
 * Puts device keystore attestation, Play Integrity tokens, Play Services availability, Firebase
 * instance IDs and strong-biometric checks behind GoogleService, and turns the wrappers' failures
 * into typed SdkException values. The keystore methods share one path. The wrapper returns a
 * Result, a Failure's reason is rethrown, and a single catch of KeyAttestationException wraps it
 * in an operation-specific ServiceException. Play Integrity failures are mapped from their message
 * text to a PlayIntegrityApiError and retried only when that error allows it. The class keeps no
 * mutable state of its own, so calls need no particular order apart from the delete-before-attest
 * rule of createKey.
 */
package no.mivarex.ciam.authenticationlib.identity.core.google

import android.app.Application
import androidx.biometric.BiometricManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.play.core.integrity.IntegrityTokenResponse
import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException.PlayIntegrityApiError
import no.mivarex.ciam.authenticationlib.identity.core.google.playIntegrity.FunctionRetrierImpl
import no.mivarex.ciam.authenticationlib.identity.core.google.playIntegrity.PlayIntegrityWrapper
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.FirebaseWrapper
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.GoogleApiAvailabilityWrapper
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.KeyAttestationWrapper
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.exception.KeyAttestationException
import java.io.IOException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.cert.Certificate
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.models.KeyAttestationResponse

class GoogleServiceImpl(
    private val application: Application,
    private val googleApiAvailabilityWrapper: GoogleApiAvailabilityWrapper,
    private val playIntegrityWrapper: PlayIntegrityWrapper,
    private val keyAttestationWrapper: KeyAttestationWrapper,
    private val firebaseWrapper: FirebaseWrapper
) : GoogleService {
    /**
     * Matches the exact exception message, so a null message or any text outside this list becomes
     * UnknownError. Case or extra words also send it there. For example, "NETWORK_ERROR" gives
     * NetworkError(ex). Every branch keeps ex as the cause, and each error type's shouldBeRetried
     * decides whether getPlayIntegrityToken retries it.
     */
    private fun mapPlayIntegrityError(ex: Exception): ServiceException.PlayIntegrityApiError {
        return when (ex.message) {
            "API_NOT_AVAILABLE" -> PlayIntegrityApiError.ApiNotAvailable(
                ex
            )

            "PLAY_STORE_NOT_FOUND" -> PlayIntegrityApiError.PlayStoreNotFound(
                ex
            )

            "APP_UID_MISMATCH" -> PlayIntegrityApiError.AppUidMismatch(ex)
            "INTEGRITY_INVALID_ARGUMENT" -> PlayIntegrityApiError.IntegrityInvalidArgument(
                ex
            )

            "NONCE_TOO_SHORT" -> PlayIntegrityApiError.NonceTooShort(ex)
            "CLOUD_PROJECT_NUMBER_IS_INVALID" -> PlayIntegrityApiError.CloudProjectNumberIsInvalid(
                ex
            )

            "PLAY_SERVICES_NOT_FOUND" -> PlayIntegrityApiError.PlayServicesNotFound(
                ex
            )

            "CANNOT_BIND_TO_SERVICE" -> PlayIntegrityApiError.CannotBindToService(
                ex
            )

            "NONCE_IS_NOT_BASE64" -> PlayIntegrityApiError.NonceIsNotBase64(
                ex
            )

            "APP_NOT_INSTALLED" -> PlayIntegrityApiError.AppNotInstalled(ex)
            "PLAY_STORE_ACCOUNT_NOT_FOUND" -> PlayIntegrityApiError.PlayStoreAccountNotFound(
                ex
            )

            "INTERNAL_ERROR" -> PlayIntegrityApiError.InternalError(ex)
            "NETWORK_ERROR" -> PlayIntegrityApiError.NetworkError(ex)
            "CLIENT_TRANSIENT_ERROR" -> PlayIntegrityApiError.ClientTransientError(
                ex
            )

            "INTEGRITY_INITIALIZATION_NEEDED" -> PlayIntegrityApiError.IntegrityInitializationNeeded(
                ex
            )

            "PLAY_SERVICES_VERSION_OUTDATED" -> PlayIntegrityApiError.PlayServicesVersionOutdated(
                ex
            )

            "INTEGRITY_INITIALIZATION_FAILED" -> PlayIntegrityApiError.IntegrityInitializationFailed(
                ex
            )

            "TOO_MANY_REQUESTS" -> PlayIntegrityApiError.TooManyRequests(
                ex
            )

            "PLAY_STORE_VERSION_OUTDATED" -> PlayIntegrityApiError.PlayStoreVersionOutdated(
                ex
            )

            "NONCE_TOO_LONG" -> PlayIntegrityApiError.NonceTooLong(ex)
            "GOOGLE_SERVER_UNAVAILABLE" -> PlayIntegrityApiError.GoogleServerUnavailable(
                ex
            )

            else -> PlayIntegrityApiError.UnknownError(ex)
        }
    }

    /**
     * Deletes any key of this type, so that the next attestation generates a new one with the
     * server's challenge. A missing key is not a failure.
     */
    override suspend fun createKey(keyType: KeyType): Result<Boolean, SdkException> {
        // The Result of deleteKey is discarded, so Success(true) comes back even when deletion
        // reports a KeystoreDeleteKeyError. No key is generated here.
        deleteKey(keyType)
        return Result.Success(true)
    }

    /**
     * Success passes the wrapper's Boolean through unchanged. A Failure is rethrown so the one
     * catch below can wrap it. A reason that is not a KeyAttestationException is not caught and
     * leaves this method as a thrown exception.
     */
    override suspend fun deleteKey(keyType: KeyType): Result<Boolean, SdkException> = try {
        when (val result = keyAttestationWrapper.deleteKey(keyType)) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> throw result.reason
        }
    } catch (e: KeyAttestationException) {
        Result.Failure(ServiceException.KeystoreDeleteKeyError(e))
    }

    // Maps the Play Services availability status to service error codes.
    @Throws(ServiceException.GoogleServiceError::class)
    override suspend fun checkGooglePlayServices(): Boolean {
        // Unlike the other methods, this one reports errors by throwing rather than through
        // Result. The minimum version comes from playServiceMinApkVersion, which is set during
        // construction and so is ready before any call, even though it is declared last.
        return when (googleApiAvailabilityWrapper.getAvailability(application, playServiceMinApkVersion)) {
            ConnectionResult.SUCCESS -> true
            // Each unavailable status gets its own post code string from "1" to "5". Any status
            // not listed here returns false without throwing.
            ConnectionResult.SERVICE_MISSING -> throw ServiceException.GoogleServiceError("1", Exception("GooglePlayService"))
            ConnectionResult.SERVICE_UPDATING -> throw ServiceException.GoogleServiceError("2", Exception("GooglePlayService"))
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> throw ServiceException.GoogleServiceError(
                "3", Exception("GooglePlayService")
            )

            ConnectionResult.SERVICE_DISABLED -> throw ServiceException.GoogleServiceError("4", Exception("GooglePlayService"))
            ConnectionResult.SERVICE_INVALID -> throw ServiceException.GoogleServiceError("5", Exception("GooglePlayService"))
            else -> false
        }
    }

    /**
     * Same rethrow-and-wrap pattern as deleteKey, wrapping into
     * KeystoreRetrievePrivateKeyError.
     */
    override suspend fun getPrivateKey(keyType: KeyType): Result<PrivateKey, SdkException> {
        // A Failure whose reason is not a KeyAttestationException escapes this catch and
        // propagates to the caller.
        return try {
            when (val result = keyAttestationWrapper.getPrivateKey(keyType)) {
                is Result.Success -> Result.Success(result.value)
                is Result.Failure -> throw result.reason
            }
        } catch (e: KeyAttestationException) {
            Result.Failure(ServiceException.KeystoreRetrievePrivateKeyError(e))
        }
    }

    /**
     * Failures are wrapped as KeystoreAttestationError. The response type from the wrapper is
     * passed through unchanged on success.
     */
    override suspend fun getKeyAttestation(keyType: KeyType, challenge: String): Result<KeyAttestationResponse, SdkException> {
        return try {
            // Kotlin's toByteArray() encodes as UTF-8, so the attestation challenge is the UTF-8
            // bytes of challenge.
            when (val result = keyAttestationWrapper.generateAttestation(keyType, challenge.toByteArray())) {
                is Result.Success -> Result.Success(result.value)
                is Result.Failure -> throw result.reason
            }
        } catch (e: KeyAttestationException) {
            Result.Failure(ServiceException.KeystoreAttestationError(e))
        }
    }

    override suspend fun getFirebaseInstanceId(): Result<String, SdkException> {
        try {
            // Only the token field of the wrapper's result is returned. Exception types other than
            // ServiceException and IOException are not caught here.
            val firebaseInstanceIdResult = firebaseWrapper.instanceId()

            return Result.Success(firebaseInstanceIdResult.token)
        } catch (ex: ServiceException) {
            // A ServiceException from the wrapper always gets post code "0", whatever its own
            // contents.
            return Result.Failure(ServiceException.FirebaseInstanceIdError("0", ex))
        } catch (ex: IOException) {
            // IOExceptions are coded by exact message. Three messages share "2" and two share "6".
            // For example, "ERROR_TIMEOUT" gives "3", and a null or unlisted message gives "4".
            return Result.Failure(
                ServiceException.FirebaseInstanceIdError(
                    postErrorCode = when (ex.message) {
                        "MISSING_INSTANCEID_SERVICE" -> "1"
                        "SERVICE_NOT_AVAILABLE" -> "2"
                        "INTERNAL_SERVER_ERROR" -> "2"
                        "ERROR_SERVICE_NOT_AVAILABLE" -> "2"
                        "ERROR_TIMEOUT" -> "3"
                        "AUTHENTICATION_FAILED" -> "6"
                        "TOO_MANY_REGISTRATIONS" -> "6"
                        "FIS_AUTH_ERROR" -> "5"
                        else -> {
                            // Only unlisted messages are logged. The listed ones are returned
                            // without a log entry.
                            Logger.error(ex,
                                "requestFirebaseInstanceId"
                            )
                            "4"
                        }
                    },
                    rootCause = ex
                )
            )
        }
    }

    /**
     * Same rethrow-and-wrap path as getPrivateKey, producing KeystoreRetrievePublicKeyError.
     */
    override suspend fun getPublicKey(keyType: KeyType): Result<PublicKey, SdkException> {
        return try {
            when (val result = keyAttestationWrapper.getPublicKey(keyType)) {
                is Result.Success -> Result.Success(result.value)
                is Result.Failure -> throw result.reason
            }
        } catch (e: KeyAttestationException) {
            Result.Failure(ServiceException.KeystoreRetrievePublicKeyError(e))
        }
    }

    override suspend fun getPlayIntegrityToken(nonce: String): Result<String, SdkException> {
        return try {
            // The first attempt runs outside the retrier, and any Exception it throws goes to
            // mapPlayIntegrityError.
            val token = playIntegrityWrapper.requestIntegrityToken(application, nonce)
            Result.Success(token.token())
        } catch (e: Exception) {
            val playIntegrityError = mapPlayIntegrityError(e)
            // Only retriable errors are retried; if the retry fails, the original error is reported.
            if (playIntegrityError.shouldBeRetried) {
                try {
                    // A new retrier is made on every retry. The retried call is the same request
                    // with the same application and nonce.
                    val retrier = FunctionRetrierImpl()
                    // The retrier's result is cast to IntegrityTokenResponse. Exceptions inside
                    // the inner try, including a failed cast, become Failure(playIntegrityError),
                    // so errors from the retry attempts are never mapped themselves.
                    val token = retrier.retryThreeTimesWithExponentialBackoff({
                        playIntegrityWrapper.requestIntegrityToken(application, nonce)
                    }) as IntegrityTokenResponse
                    Result.Success(token.token())
                } catch (retryInnerException: Exception) {
                    Result.Failure(playIntegrityError)
                }
            } else {
                // Errors whose shouldBeRetried is false fail after one attempt.
                Result.Failure(playIntegrityError)
            }
        }
    }

    /**
     * True when a strong biometric is enrolled and usable on this device.
     */
    override fun isBiometricAvailable(): Boolean =
        BiometricManager.from(application).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
            BiometricManager.BIOMETRIC_SUCCESS

    /**
     * This method is not part of GoogleService, so it is reachable only through this concrete
     * type. It uses the same rethrow-and-wrap path, with KeystoreRetrieveCertificateError.
     */
    suspend fun requestCertificateFromKeystore(keyType: KeyType): Result<Certificate, SdkException> =
        try {
            when (val result = keyAttestationWrapper.getCertificate(keyType)) {
                is Result.Success -> Result.Success(result.value)
                is Result.Failure -> throw result.reason
            }
        } catch (e: KeyAttestationException) {
            Result.Failure(ServiceException.KeystoreRetrieveCertificateError(e))
        }

    /**
     * Passed to getAvailability as the minimum Play Services version. An installed version below
     * it yields a non-SUCCESS status in checkGooglePlayServices.
     */
    private val playServiceMinApkVersion: Int = 13000000
}
