/*
 * Performs client-side SRP-6 steps over fixed parameters. It builds a client public key and key
 * proof from a server salt and public key, and it produces salts and hex verifiers for
 * registration. The same CryptoParams instance, made from CryptoParams.PRIME, the value 2 and a
 * StringLookup value, drives both the verifier generator and each client exchange.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.srp6

import srp.BigIntegerHex
import srp.CryptoParams
import srp.SrpClientBuilder
import srp.SrpException
import srp.HashFunction
import srp.VerifierGenerator
import strings.StringLookup
import java.math.BigInteger
import java.security.SecureRandom

internal class Srp6ServiceImpl : Srp6Service {
    private var defaultCryptoParams = CryptoParams(
        CryptoParams.PRIME,
        BigInteger(byteArrayOf(0x02)),
        StringLookup.get(422),
    )
    private var verifierGenerator: VerifierGenerator = VerifierGenerator(defaultCryptoParams)

    init {
        verifierGenerator.setRandom(SecureRandom())
    }

    @Throws(SrpException::class)
    fun createClientCredentials(
        uuid: String,
        pin: String,
        saltHexString: String,
        serverHexPublicKey: String,
    ): SrpClientCredentials {
        val salt = BigIntegerHex.fromHex(saltHexString)
        val serverHexPublic = BigIntegerHex.fromHex(serverHexPublicKey)

        val builder = SrpClientBuilder()
        builder.setRandom(SecureRandom())
        builder.setHash(HashFunction())
        builder.setIdentity(uuid, pin)

        val srpResult = builder.with(defaultCryptoParams, salt, serverHexPublic)

        // toString(16) gives unpadded lowercase hex, so leading zero bytes are dropped.
        val hexClientPublic = srpResult.clientPublicKey.toString(16)
        val clientKeyProof = srpResult.clientKeyProof.toString(16)
        return SrpClientCredentials(hexClientPublic, clientKeyProof)
    }

    /**
     * Returns salt bytes from verifierGenerator, which uses the SecureRandom set in init,
     * converted to a BigInteger and suitable for generateVerifierHex.
     */
    fun getVerifier(): BigInteger {
        val salt = verifierGenerator.generate()
        return BigIntegerHex.bigIntegerFromBytes(salt)
    }

    fun generateVerifierHex(salt: BigInteger, uuid: String, pin: String): String =
        BigIntegerHex.toHex(verifierGenerator.generateVerifier(salt, uuid, pin))
}
