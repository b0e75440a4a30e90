/*
 * Declares generating a key pair for a named algorithm and provider, initialized with a parameter
 * spec; the declared exceptions report a bad spec, unknown algorithm or unknown provider.
 */
package no.mivarex.ciam.authenticationlib.identity.core.crypto

import java.security.InvalidAlgorithmParameterException
import java.security.KeyPair
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.spec.AlgorithmParameterSpec

internal interface KeyPairGeneratorWrapper {
    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
    fun generateKeyPair(
        algorithm : String,
        provider : String,
        algorithmParameterSpec : AlgorithmParameterSpec
    ) : KeyPair
}
