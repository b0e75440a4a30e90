package no.mivarex.ciam.authenticationlib.identity.core.google.wrapper

import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType
import java.security.KeyPairGenerator
import java.security.cert.Certificate

/**
 * Every operation is addressed by KeyType; nullable results mean callers must handle a missing
 * generator, certificate chain or statement.
 */
interface KeyAttestationWrapper {

    /**
     * Generate a key of the specific key type.
     * @returns A KeyPairGenerator of the generated key type
     */
    suspend fun generateKey(keyType: KeyType): KeyPairGenerator?

    /**
     * Gets the chain of attestation certificates for a given key.
     */
    suspend fun getAttestationCertificates(keyType: KeyType): Array<Certificate>?

    /**
     * Extract the attestation statement from a key
     */
    suspend fun getAttestationStatement(keyType: KeyType): ByteArray?

    /**
     * Get the attestation statement with a nonce (cryptographically secure random number)
     */
    suspend fun getAttestationWithNonce(keyType: KeyType, secureRandomNumber: ByteArray): ByteArray?

    /**
     * Delete a key of the given key type
     */
    suspend fun deleteKey(keyType: KeyType)
}
