/*
 * Builds an Android Keystore spec for an EC key on the secp256r1 curve, carrying the caller's
 * alias, attestation challenge, certificate subject and user-authentication requirement.
 */
package no.mivarex.ciam.authenticationlib.identity.core.crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.math.BigInteger
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.ECGenParameterSpec
import javax.security.auth.x500.X500Principal

internal class KeyGenParameterSpecWrapperImpl : KeyGenParameterSpecWrapper {
    override fun createParameterSpec(
        androidKeyStoreAlias : String,
        attestationChallange : ByteArray,
        userAuthenticationRequired : Boolean,
        certificateSubject : X500Principal
    ) : AlgorithmParameterSpec {
        val ecGenParameterSpec = ECGenParameterSpec("secp256r1")
        // Every certificate created from this spec gets serial number 1.
        val certificateSerialNumber = BigInteger.ONE
        // The key is authorized only to sign and verify with SHA-256, so the keystore rejects
        // other purposes or digests for it.
        return KeyGenParameterSpec.Builder(
            androidKeyStoreAlias,
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        )
            .setAttestationChallenge(attestationChallange)
            .setAlgorithmParameterSpec(ecGenParameterSpec)
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setUserAuthenticationRequired(userAuthenticationRequired)
            .setCertificateSerialNumber(certificateSerialNumber)
            .setCertificateSubject(certificateSubject)
            .build()
    }
}
