package srp

import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * SRP-6a client side (RFC 5054 arithmetic) for the PIN login: group parameters, verifier
 * generation and the client credentials (public value A and evidence M1) sent to the server.
 */
class SrpException(message: String) : Exception(message)

/**
 * Group prime N, generator g and the name of the hash algorithm used for every SRP hash.
 */
class CryptoParams(val n: BigInteger, val g: BigInteger, val hashAlgorithm: String) {
    fun digest(): MessageDigest = MessageDigest.getInstance(hashAlgorithm)

    companion object {
        /** The 2048-bit group of RFC 5054, appendix A. */
        @JvmField
        val PRIME: BigInteger = BigInteger(
            "AC6BDB41324A9A9BF166DE5E1389582FAF72B6651987EE07FC3192943DB56050A37329CBB4A099ED8193E075" +
                "7767A13DD52312AB4B03310DCD7F48A9DA04FD50E8083969EDB767B0CF6095179A163AB3661A05FBD5FAAAE8" +
                "2918A9962F0B93B855F97993EC975EEAA80D740ADBF4FF747359D041D5C33EA71D281E446B14773BCA97B43A" +
                "23FB801676BD207A436C6481F1D2B9078717461A5B9D32E688F87748544523B524B0D57D5EA77A2775D2ECFA0" +
                "32CFBDBF52FB3786160279004E57AE6AF874E7303CE53299CCC041C7BC308D82A5698F3A8D0C38271AE35F8E9" +
                "DBFBB694B5C803D89F7AE435DE236D525F54759B65E372FCD68EF20FA7111F9E4AFF73",
            16
        )
    }
}

/** The private value x = H(salt | H(identity ":" password)). */
class HashFunction {
    fun computeX(digest: MessageDigest, salt: ByteArray, identity: String, password: String): BigInteger {
        digest.reset()
        val inner = digest.digest("$identity:$password".toByteArray(Charsets.UTF_8))
        digest.reset()
        digest.update(salt)
        digest.update(inner)
        return BigIntegerHex.bigIntegerFromBytes(digest.digest())
    }
}

object BigIntegerHex {
    fun fromHex(hex: String): BigInteger = BigInteger(hex, 16)

    /** The bytes are read as an unsigned number. */
    fun bigIntegerFromBytes(bytes: ByteArray): BigInteger = BigInteger(1, bytes)

    fun toHex(value: BigInteger): String = value.toString(16)

    /** Unsigned big-endian bytes, without the sign byte BigInteger may add. */
    fun bytes(value: BigInteger): ByteArray {
        val bytes = value.toByteArray()
        return if (bytes.size > 1 && bytes[0] == 0.toByte()) bytes.copyOfRange(1, bytes.size) else bytes
    }
}

/** Hash of the values' bytes, each left-padded with zeros to the length of N. */
private fun CryptoParams.hashPadded(vararg values: BigInteger): BigInteger {
    val length = BigIntegerHex.bytes(n).size
    val digest = digest()
    values.forEach { value ->
        val bytes = BigIntegerHex.bytes(value)
        digest.update(ByteArray(maxOf(0, length - bytes.size)))
        digest.update(bytes)
    }
    return BigIntegerHex.bigIntegerFromBytes(digest.digest())
}

class VerifierGenerator(private val params: CryptoParams) {
    private var random: SecureRandom = SecureRandom()
    private val hash = HashFunction()

    fun setRandom(random: SecureRandom) {
        this.random = random
    }

    /** A new random 16-byte salt. */
    fun generate(): ByteArray = ByteArray(16).also { random.nextBytes(it) }

    /** v = g^x mod N. */
    fun generateVerifier(salt: BigInteger, identity: String, password: String): BigInteger {
        val x = hash.computeX(params.digest(), BigIntegerHex.bytes(salt), identity, password)
        return params.g.modPow(x, params.n)
    }
}

/** The client's public value A and its evidence M1 for one login. */
class SrpClientResult(val clientPublicKey: BigInteger, val clientKeyProof: BigInteger)

class SrpClientBuilder {
    private var random: SecureRandom = SecureRandom()
    private var hash = HashFunction()
    private var identity: String? = null
    private var password: String? = null

    fun setRandom(random: SecureRandom) {
        this.random = random
    }

    fun setHash(hash: HashFunction) {
        this.hash = hash
    }

    fun setIdentity(identity: String, password: String) {
        this.identity = identity
        this.password = password
    }

    /**
     * Computes A = g^a mod N, u = H(A | B), S = (B - k g^x)^(a + u x) mod N and M1 = H(A | B | S)
     * for the server's salt and public value B.
     */
    @Throws(SrpException::class)
    fun with(params: CryptoParams, salt: BigInteger, serverPublicKey: BigInteger): SrpClientResult {
        val identity = identity ?: throw SrpException("Identity not set")
        val password = password ?: throw SrpException("Password not set")
        val n = params.n
        if (serverPublicKey.mod(n) == BigInteger.ZERO) {
            throw SrpException("Bad server public value")
        }
        val a = BigInteger(256, random).mod(n)
        val clientPublic = params.g.modPow(a, n)
        val k = params.hashPadded(n, params.g)
        val u = params.hashPadded(clientPublic, serverPublicKey)
        if (u == BigInteger.ZERO) {
            throw SrpException("Bad scrambling parameter")
        }
        val x = hash.computeX(params.digest(), BigIntegerHex.bytes(salt), identity, password)
        val base = serverPublicKey.subtract(k.multiply(params.g.modPow(x, n))).mod(n)
        val sessionKey = base.modPow(a.add(u.multiply(x)), n)
        val evidence = params.hashPadded(clientPublic, serverPublicKey, sessionKey)
        return SrpClientResult(clientPublic, evidence)
    }
}
