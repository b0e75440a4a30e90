/*
 * Wraps one java.security KeyStore held in a lateinit field, so createKeyStore must run first and
 * loadKeyStore next before any lookup. Certificate encoding is delegated to AttestationHelper and
 * does not touch the store.
 */
package no.mivarex.ciam.authenticationlib.identity.core.crypto

import no.mivarex.ciam.authenticationlib.identity.core.util.AttestationHelper
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Access to [keyStore] is guarded by [lock] to prevent concurrent updates.
 */
internal class KeyStoreWrapperImpl : KeyStoreWrapper {

    /**
     * Unset until createKeyStore runs; any earlier call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var keyStore : KeyStore
    private val lock = ReentrantLock()

    @Throws(KeyStoreException::class)
    override fun createKeyStore(type : String) {
        lock.withLock {
            keyStore = KeyStore.getInstance(type)
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun loadKeyStore(parameter: KeyStore.LoadStoreParameter?)  {
        lock.withLock {
            // Until a load succeeds, the other KeyStore calls throw KeyStoreException.
            keyStore.load(parameter)
        }
    }

    @Throws(KeyStoreException::class)
    override fun containsAlias(alias : String) : Boolean {
        lock.withLock {
            return keyStore.containsAlias(alias)
        }
    }

    @Throws(KeyStoreException::class)
    override fun getPublicKey(alias : String) : PublicKey? {
        lock.withLock {
            // The key comes from the alias's certificate, so an alias without one yields null
            // rather than an exception.
            return keyStore.getCertificate(alias)?.publicKey
            }
    }

    @Throws(KeyStoreException::class)
    override fun getCertificate(alias : String) : Certificate? {
        lock.withLock {
            return keyStore.getCertificate(alias)
        }
    }

    @Throws(KeyStoreException::class)
    override fun getCertificateChain(androidKeyStoreAlias : String) : Array<Certificate>? {
        lock.withLock {
            return keyStore.getCertificateChain(androidKeyStoreAlias)
        }
    }

    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class)
    override fun getPrivateKey2(alias: String): PrivateKey {
        lock.withLock {
            // A missing alias returns null here, which fails the type check and is reported with
            // type null in the message.
            val entry = keyStore.getEntry(alias, null)
            if (entry is KeyStore.PrivateKeyEntry) {
                return entry.privateKey
            } else {
                throw KeyStoreException("Could not find PrivateKey Entry. Found type: ${entry?.javaClass?.simpleName}.")
            }
        }
    }

    @Throws(KeyStoreException::class)
    override fun deleteEntry(alias : String) : Boolean {
        lock.withLock {
            // The check and the deletion share one lock hold, so no other call on this wrapper can
            // remove the alias in between.
            if (keyStore.containsAlias(alias)) {
                keyStore.deleteEntry(alias)
                return true
            } else {
                return false
            }
        }
    }

    @Throws(CertificateEncodingException::class)
    override fun encodeCertificateChain(certificateChain: Array<Certificate>): List<String> {
        // Encodes each certificate in chain order without the store or lock; an empty chain gives
        // an empty list.
        return certificateChain.map { AttestationHelper.encodeCertificate(it) }
    }
}
