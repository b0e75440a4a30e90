/*
 * Creates a fresh KeyPairGenerator on each call from the given algorithm and provider, initializes
 * it with the spec and returns the generated pair.
 */
package no.mivarex.ciam.authenticationlib.identity.core.crypto

import java.security.InvalidAlgorithmParameterException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.spec.AlgorithmParameterSpec
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Key pair generation is guarded by [lock] so that no two key pairs
 * are generated concurrently.
 */
internal class KeyPairGeneratorWrapperImpl : KeyPairGeneratorWrapper {

    private val lock = ReentrantLock()

    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
    override fun generateKeyPair(
        algorithm : String,
        provider : String,
        algorithmParameterSpec : AlgorithmParameterSpec
    ) : KeyPair {
        lock.withLock {
            // A new generator per call keeps no state between calls; getInstance fails here before
            // anything is generated.
            KeyPairGenerator.getInstance(algorithm, provider).let {
                // A spec the provider rejects throws InvalidAlgorithmParameterException, which
                // propagates and releases the lock.
                it.initialize(algorithmParameterSpec)
                return it.generateKeyPair()
            }
        }
    }
}
