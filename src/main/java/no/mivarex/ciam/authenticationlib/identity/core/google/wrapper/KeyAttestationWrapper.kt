package no.mivarex.ciam.authenticationlib.identity.core.google.wrapper

import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.exception.KeyAttestationException
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.models.KeyAttestationResponse
import java.security.PrivateKey
import java.security.PublicKey
import java.security.cert.Certificate

/**
 * Every operation is addressed by KeyType; a missing key, certificate or chain comes back as a
 * Result.Failure.
 */
interface KeyAttestationWrapper {

    /**
     * Gets the certificate of the key of the given type.
     */
    suspend fun getCertificate(keyType: KeyType): Result<Certificate, KeyAttestationException>

    /**
     * Generates a key of the given type with the nonce (cryptographically secure random number) as
     * its attestation challenge, unless one exists, and returns its chain of attestation
     * certificates.
     */
    suspend fun generateAttestation(keyType: KeyType, secureRandomNumber: ByteArray): Result<KeyAttestationResponse, KeyAttestationException>

    suspend fun getPublicKey(keyType: KeyType): Result<PublicKey, KeyAttestationException>

    suspend fun getPrivateKey(keyType: KeyType): Result<PrivateKey, KeyAttestationException>

    /**
     * Delete a key of the given key type
     */
    suspend fun deleteKey(keyType: KeyType): Result<Boolean, KeyAttestationException>
}
