/*
 * Declares building a key generation spec from a keystore alias, attestation challenge,
 * user-authentication flag and certificate subject, returned as a generic AlgorithmParameterSpec.
 */
package no.mivarex.ciam.authenticationlib.identity.core.crypto

import java.security.spec.AlgorithmParameterSpec
import javax.security.auth.x500.X500Principal

internal interface KeyGenParameterSpecWrapper {
    fun createParameterSpec(
        androidKeyStoreAlias : String,
        attestationChallange : ByteArray,
        userAuthenticationRequired : Boolean,
        certificateSubject : X500Principal
    ) : AlgorithmParameterSpec
}
