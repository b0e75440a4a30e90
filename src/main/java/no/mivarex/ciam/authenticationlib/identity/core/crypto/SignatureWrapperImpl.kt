/*
 * Holds one Signature set by initialize and prepared by initSign; these must run in that order
 * before getSignature, since the field is lateinit.
 */
package no.mivarex.ciam.authenticationlib.identity.core.crypto

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.Signature

internal class SignatureWrapperImpl() : SignatureWrapper {

    private lateinit var signature : Signature

    @Throws(NoSuchAlgorithmException::class)
    fun initialize(algorithm : String) {
        // Always SHA256withECDSA, matching the SHA-256 digest of the generated EC keys.
        signature = Signature.getInstance("SHA256withECDSA")
    }

    @Throws(InvalidKeyException::class)
    fun initSign(privateKey : PrivateKey) {
        // Throws InvalidKeyException for a key unusable with ECDSA.
        signature.initSign(privateKey)
    }

    fun getSignature() : Signature = signature
}
