package no.mivarex.ciam.authenticationlib.identity.core.google

import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import java.security.KeyPairGenerator

interface GoogleService {
    suspend fun getKeyAttestation(keyType: KeyType): KeyAttestation
    suspend fun generateKey(keyType: KeyType): KeyPairGenerator
    suspend fun deleteKey(keyType: KeyType):Boolean
    suspend fun getIntegrityToken(nonce: String): IntegrityToken
    suspend fun getKeyAttestationForNonce(keyType: KeyType, secureRandom: String): KeyAttestationWithNonce
    @Throws(ServiceException.GoogleServiceError::class)
    suspend fun checkPlayServices(): String?
    suspend fun getInstanceId(): String?
}
