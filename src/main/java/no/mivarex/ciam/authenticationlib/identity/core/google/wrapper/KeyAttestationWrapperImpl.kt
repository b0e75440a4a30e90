/*
 * Manages two Android Keystore EC key pairs, one for each KeyType, each kept under a fixed alias,
 * and hands out their certificates, attestation chain, public key and private key, or deletes
 * them. Each public method first calls createKeyStore("AndroidKeyStore") and then
 * loadKeyStore(null) before any alias lookup. generateAttestation reuses a key that already exists
 * under the alias, or builds a spec with keyGenParameterSpecWrapper, generates the pair with
 * keyPairGeneratorWrapper, and reads the chain back by alias. Every outcome is returned as a
 * Result, and any exception thrown along the way is turned into a KeyAttestationException subtype
 * by the private toKeyAttestationException.
 */
package no.mivarex.ciam.authenticationlib.identity.core.google.wrapper

import android.security.keystore.UserNotAuthenticatedException
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.crypto.KeyGenParameterSpecWrapper
import no.mivarex.ciam.authenticationlib.identity.core.crypto.KeyPairGeneratorWrapper
import no.mivarex.ciam.authenticationlib.identity.core.crypto.KeyStoreWrapper
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.exception.KeyAttestationException
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.exception.KeyAttestationException.BiometricNotEnrolledError
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.exception.KeyAttestationException.CertificateNotFoundError
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.exception.KeyAttestationException.KeyNotFoundError
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.exception.KeyAttestationException.KeyPermanentlyInvalidatedError
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.exception.KeyAttestationException.KeystoreError
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.exception.KeyAttestationException.UnknownError
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.exception.KeyAttestationException.UserNotAuthenticatedError
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.models.KeyAttestationResponse
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStoreException
import java.security.PrivateKey
import java.security.ProviderException
import java.security.PublicKey
import java.security.cert.Certificate
import javax.security.auth.x500.X500Principal

/**
 * Holds no state of its own beyond the three injected wrappers; keys persist in the keystore
 * between calls, so outcomes depend on what earlier calls created or deleted.
 */
internal class KeyAttestationWrapperImpl(
    private val keyStoreWrapper: KeyStoreWrapper,
    private val keyPairGeneratorWrapper: KeyPairGeneratorWrapper,
    private val keyGenParameterSpecWrapper: KeyGenParameterSpecWrapper
): KeyAttestationWrapper {

    /**
     * Reads from the DynamicClient alias whatever keyType is passed, and never generates a key.
     */
    override suspend fun getCertificate(keyType: KeyType): Result<Certificate, KeyAttestationException> {
        return try {
            // Create-then-load must come before containsAlias and the getters, which all act on
            // the keystore this pair prepares; the same pair opens every public method below.
            keyStoreWrapper.createKeyStore("AndroidKeyStore")
            keyStoreWrapper.loadKeyStore(null)
            if (keyStoreWrapper.containsAlias("no.mivarex.ciam.authentication.KeyStore.DynamicClient")) {
                // Separates an alias whose certificate comes back null (CertificateNotFoundError)
                // from an alias that is absent (KeyNotFoundError), although both carry the same
                // message text.
                keyStoreWrapper.getCertificate("no.mivarex.ciam.authentication.KeyStore.DynamicClient")?.let {
                    Result.Success(it)
                } ?: Result.Failure(CertificateNotFoundError("Certificate not found"))
            } else {
                Result.Failure(KeyNotFoundError("Certificate not found"))
            }
        } catch (ex: Exception) {
            // Covers failures from createKeyStore and loadKeyStore as well as from the lookup
            // itself.
            Result.Failure(ex.toKeyAttestationException())
        }
    }

    /**
     * When the alias already exists, the stored chain is returned and secureRandomNumber is not
     * used; it only reaches createParameterSpec when a new key is made. The response carries a
     * one-element list holding the first certificate, plus the encoding of the whole chain. For
     * example, a chain [leaf, intermediate, root] yields listOf(leaf) and encodeCertificateChain
     * applied to all three.
     */
    override suspend fun generateAttestation(
        keyType: KeyType,
        secureRandomNumber: ByteArray
    ): Result<KeyAttestationResponse, KeyAttestationException> {
        try {
            when (keyType) {
                // Differs from the BIOMETRIC branch only in alias, the boolean passed to
                // createParameterSpec (false here, true there), the subject name and the error
                // text.
                KeyType.DYNAMIC_CLIENT -> {
                    keyStoreWrapper.createKeyStore("AndroidKeyStore")
                    keyStoreWrapper.loadKeyStore(null)
                    if (keyStoreWrapper.containsAlias("no.mivarex.ciam.authentication.KeyStore.DynamicClient")) {
                        val certificates = keyStoreWrapper.getCertificateChain("no.mivarex.ciam.authentication.KeyStore.DynamicClient")
                        // The isNullOrEmpty check is needed because first() below throws on an
                        // empty list; a null or empty chain becomes CertificateNotFoundError
                        // rather than an exception.
                        if (!certificates.isNullOrEmpty()) {
                            val encodedCertificates = keyStoreWrapper.encodeCertificateChain(certificates)
                            return Result.Success(
                                KeyAttestationResponse(
                                    listOf(certificates.first()),
                                    encodedCertificates
                                )
                            )
                        } else {
                            return Result.Failure(CertificateNotFoundError("Dynamic key was not found"))
                        }

                    } else {
                        // also hands the finished spec to generateKeyPair and discards that call's
                        // return value; the new key is then found again only through its alias, so
                        // the alias in the spec must match the one read on the next line.
                        keyGenParameterSpecWrapper
                            .createParameterSpec(
                                "no.mivarex.ciam.authentication.KeyStore.DynamicClient",
                                secureRandomNumber,
                                false,
                                X500Principal("CN=org.example.ciam.authentication.KeyStore.DynamicClient, OU=ciam.example")
                            )
                            .also { keyGenParameterSpec ->
                                keyPairGeneratorWrapper.generateKeyPair(
                                    "EC",
                                    "AndroidKeyStore", keyGenParameterSpec)
                            }

                        // Re-reads the chain from the keystore after generation, so a generation
                        // call that did not store a chain ends in CertificateNotFoundError.
                        val certificates = keyStoreWrapper.getCertificateChain("no.mivarex.ciam.authentication.KeyStore.DynamicClient")
                        if (!certificates.isNullOrEmpty()) {
                            val encodedCertificates = keyStoreWrapper.encodeCertificateChain(certificates)
                            return Result.Success(
                                KeyAttestationResponse(
                                    listOf(certificates.first()),
                                    encodedCertificates
                                )
                            )
                        } else {
                            return Result.Failure(CertificateNotFoundError("Dynamic key was not found"))
                        }
                    }
                }
                // Same reuse-or-generate flow as DYNAMIC_CLIENT, using the Biometric alias.
                KeyType.BIOMETRIC -> {
                    keyStoreWrapper.createKeyStore("AndroidKeyStore")
                    keyStoreWrapper.loadKeyStore(null)
                    if (keyStoreWrapper.containsAlias("no.mivarex.ciam.authentication.KeyStore.Biometric")) {
                        val certificates = keyStoreWrapper.getCertificateChain("no.mivarex.ciam.authentication.KeyStore.Biometric")
                        if (!certificates.isNullOrEmpty()) {
                            val encodedCertificates = keyStoreWrapper.encodeCertificateChain(certificates)
                            return Result.Success(
                                KeyAttestationResponse(
                                    listOf(certificates.first()),
                                    encodedCertificates
                                )
                            )
                        } else {
                            return Result.Failure(CertificateNotFoundError("Biometric key was not found"))
                        }

                    } else {
                        // Passes true as the third argument, where the dynamic-client branch
                        // passes false.
                        keyGenParameterSpecWrapper.createParameterSpec(
                            "no.mivarex.ciam.authentication.KeyStore.Biometric",
                            secureRandomNumber,
                            true,
                            X500Principal("CN=org.example.ciam.authentication.KeyStore.Biometric, OU=ciam.example")
                        )
                            .also { keyGenParameterSpec ->
                                keyPairGeneratorWrapper.generateKeyPair(
                                    "EC",
                                    "AndroidKeyStore", keyGenParameterSpec)

                            }

                        val certificates = keyStoreWrapper.getCertificateChain("no.mivarex.ciam.authentication.KeyStore.Biometric")
                        if (!certificates.isNullOrEmpty()) {
                            val encodedCertificates = keyStoreWrapper.encodeCertificateChain(certificates)
                            return Result.Success(
                                KeyAttestationResponse(
                                    listOf(certificates.first()),
                                    encodedCertificates
                                )
                            )
                        } else {
                            return Result.Failure(CertificateNotFoundError("Biometric key was not found"))
                        }

                    }
                }
            }

        } catch (ex: Exception) {
            // For example, an InvalidAlgorithmParameterException thrown by generateKeyPair in
            // either branch arrives here and is reported as BiometricNotEnrolledError.
            return Result.Failure(ex.toKeyAttestationException())
        }
    }

    /**
     * A null public key and a missing alias give the same KeyNotFoundError with the same message,
     * so callers cannot tell these two cases apart.
     */
    override suspend fun getPublicKey(keyType: KeyType): Result<PublicKey, KeyAttestationException> {
        try {
            when (keyType) {
                KeyType.DYNAMIC_CLIENT -> {
                    keyStoreWrapper.createKeyStore("AndroidKeyStore")
                    keyStoreWrapper.loadKeyStore(null)
                    if (keyStoreWrapper.containsAlias("no.mivarex.ciam.authentication.KeyStore.DynamicClient")) {
                        // The elvis operator applies to the whole let expression; because
                        // Result.Success is never null, the fallback is reached only when
                        // getPublicKey returns null.
                        return keyStoreWrapper.getPublicKey("no.mivarex.ciam.authentication.KeyStore.DynamicClient")?.let {
                            Result.Success(it)
                        } ?: Result.Failure(KeyNotFoundError("Dynamic pub-key was not found"))
                    } else {
                        return Result.Failure(KeyNotFoundError("Dynamic pub-key was not found"))
                    }
                }
                KeyType.BIOMETRIC -> {
                    keyStoreWrapper.createKeyStore("AndroidKeyStore")
                    keyStoreWrapper.loadKeyStore(null)
                    if (keyStoreWrapper.containsAlias("no.mivarex.ciam.authentication.KeyStore.Biometric")) {
                        return keyStoreWrapper.getPublicKey("no.mivarex.ciam.authentication.KeyStore.Biometric")?.let {
                            Result.Success(it)
                        } ?: Result.Failure(KeyNotFoundError("Biometric pub-key was not found"))
                    } else {
                        return Result.Failure(KeyNotFoundError("Biometric pub-key was not found"))
                    }
                }
            }
        } catch (ex :Exception) {
            return Result.Failure(ex.toKeyAttestationException())
        }
    }

    /**
     * Unlike getPublicKey, there is no null fallback here: the value from getPrivateKey2 is
     * wrapped as it comes. Errors thrown while reading it, such as UserNotAuthenticatedException,
     * go through the catch below.
     */
    override suspend fun getPrivateKey(keyType: KeyType): Result<PrivateKey, KeyAttestationException> {
        try {
            when (keyType) {
                KeyType.DYNAMIC_CLIENT -> {
                    keyStoreWrapper.createKeyStore("AndroidKeyStore")
                    keyStoreWrapper.loadKeyStore(null)
                    if (keyStoreWrapper.containsAlias("no.mivarex.ciam.authentication.KeyStore.DynamicClient")) {
                        return keyStoreWrapper.getPrivateKey2("no.mivarex.ciam.authentication.KeyStore.DynamicClient").let {
                            Result.Success(it)
                        }
                    } else {
                        return Result.Failure(KeyNotFoundError("Dynamic priv-key was not found"))
                    }
                }
                KeyType.BIOMETRIC -> {
                    keyStoreWrapper.createKeyStore("AndroidKeyStore")
                    keyStoreWrapper.loadKeyStore(null)
                    if (keyStoreWrapper.containsAlias("no.mivarex.ciam.authentication.KeyStore.Biometric")) {
                        return keyStoreWrapper.getPrivateKey2("no.mivarex.ciam.authentication.KeyStore.Biometric").let {
                            Result.Success(it)
                        }
                    } else {
                        return Result.Failure(KeyNotFoundError("Biometric priv-key was not found"))
                    }
                }
            }
        } catch (ex :Exception) {
            return Result.Failure(ex.toKeyAttestationException())
        }
    }

    /**
     * The keystore is loaded once, before the branch. Success is only ever Success(true); a
     * missing alias is a Failure, so a second delete of the same key returns KeyNotFoundError
     * rather than Success(false).
     */
    override suspend fun deleteKey(keyType: KeyType): Result<Boolean, KeyAttestationException> {
        return try {
            keyStoreWrapper.createKeyStore("AndroidKeyStore")
            keyStoreWrapper.loadKeyStore(null)
            when(keyType) {
                KeyType.DYNAMIC_CLIENT -> {
                    if (keyStoreWrapper.containsAlias("no.mivarex.ciam.authentication.KeyStore.DynamicClient")) {
                        // with only scopes the call to keyStoreWrapper; an exception from
                        // deleteEntry skips the Success below and is mapped in the catch.
                        with(keyStoreWrapper) {
                            deleteEntry("no.mivarex.ciam.authentication.KeyStore.DynamicClient")
                        }
                        Result.Success(true)
                    } else {
                        Result.Failure(KeyNotFoundError("Dynamic key was not found"))
                    }
                }
                KeyType.BIOMETRIC -> {
                    if (keyStoreWrapper.containsAlias("no.mivarex.ciam.authentication.KeyStore.Biometric")) {
                        with(keyStoreWrapper) {
                            deleteEntry("no.mivarex.ciam.authentication.KeyStore.Biometric")
                        }
                        Result.Success(true)
                    } else {
                        Result.Failure(KeyNotFoundError("Biometric key was not found"))
                    }
                }
            }
        } catch (ex: Exception) {
            Result.Failure(ex.toKeyAttestationException())
        }
    }

    /**
     * The branches are tested top to bottom and the first matching type wins; any Exception that
     * fits none of them becomes UnknownError. Messages built from this.message read
     * "KeystoreError: null" or "UnknownError: null" when the exception has no message.
     */
    private fun Exception.toKeyAttestationException(): KeyAttestationException {
        return when(this) {
            is UserNotAuthenticatedException ->  {
                UserNotAuthenticatedError("Not authorize to access the key", this)
            }
            is InvalidAlgorithmParameterException -> {
                // Every InvalidAlgorithmParameterException is reported as
                // BiometricNotEnrolledError, whichever key type was involved and whichever step
                // threw it.
                BiometricNotEnrolledError("Biometric not enrolled", this)
            }
            is KeyStoreException -> {
                KeystoreError("KeystoreError: ${this.message}", this)
            }
            is ProviderException -> {
                // Both checks must hold: the cause must be a KeyStoreException, and its message
                // must equal "User authentication required" exactly, case included. A
                // ProviderException whose cause carries any other message, or a cause of another
                // type, falls through to UnknownError.
                if (
                    cause is KeyStoreException &&
                    cause?.message == "User authentication required"
                ) {
                    KeyPermanentlyInvalidatedError("KeystoreError: ${this.message}", this)
                } else {
                    UnknownError("UnknownError: ${this.message}", this)
                }
            }
            else -> UnknownError("UnknownError: ${this.message}", this)
        }
    }
}
