/*
 * Declares keystore access by alias, covering creating and loading the store, reading keys and
 * certificates, deleting entries and encoding a certificate chain as strings; the store must be
 * created and loaded before any lookup.
 */
package no.mivarex.ciam.authenticationlib.identity.core.crypto

import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException

internal interface KeyStoreWrapper {
    @Throws(KeyStoreException::class)
    fun createKeyStore(type: String)
    @Throws(NoSuchAlgorithmException::class)
    fun loadKeyStore(parameter: KeyStore.LoadStoreParameter?)
    @Throws(KeyStoreException::class)
    fun containsAlias(alias: String): Boolean
    /**
     * Returns null when the alias has no certificate.
     */
    @Throws(KeyStoreException::class)
    fun getPublicKey(alias: String): PublicKey?
    @Throws(KeyStoreException::class)
    fun getCertificate(alias : String) : Certificate?
    @Throws(KeyStoreException::class)
    fun getCertificateChain(androidKeyStoreAlias : String) : Array<Certificate>?
    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class)
    fun getPrivateKey2(alias: String) : PrivateKey
    /**
     * Returns whether an entry existed and was removed.
     */
    @Throws(KeyStoreException::class)
    fun deleteEntry(alias: String): Boolean
    @Throws(CertificateEncodingException::class)
    fun encodeCertificateChain(certificateChain: Array<Certificate>): List<String>
}
