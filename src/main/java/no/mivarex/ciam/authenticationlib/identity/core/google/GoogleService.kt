/*
 * Declares the device operations the library needs: creating, deleting and reading keys chosen by
 * KeyType, getting Play Integrity tokens and key attestations, reading the Firebase instance id,
 * and checking Play services and biometrics. Almost all calls suspend and report failure as a
 * Result carrying an SdkException. The two exceptions are checkGooglePlayServices, which returns a
 * plain Boolean and declares ServiceException.GoogleServiceError, and isBiometricAvailable, which
 * does not suspend.
 */
package no.mivarex.ciam.authenticationlib.identity.core.google

import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.models.KeyAttestationResponse
import java.security.PrivateKey
import java.security.PublicKey

interface GoogleService {
    suspend fun createKey(keyType: KeyType): Result<Boolean, SdkException>
    suspend fun deleteKey(keyType: KeyType): Result<Boolean, SdkException>
    suspend fun getPlayIntegrityToken(nonce: String): Result<String, SdkException>
    suspend fun getKeyAttestation(keyType: KeyType, challenge: String): Result<KeyAttestationResponse, SdkException>
    suspend fun getPrivateKey(keyType: KeyType): Result<PrivateKey, SdkException>
    suspend fun getPublicKey(keyType: KeyType): Result<PublicKey, SdkException>
    @Throws(ServiceException.GoogleServiceError::class)
    suspend fun checkGooglePlayServices(): Boolean
    suspend fun getFirebaseInstanceId(): Result<String, SdkException>
    fun isBiometricAvailable(): Boolean
}
