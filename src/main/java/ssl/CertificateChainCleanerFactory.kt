/*
 * Gives the HTTP client a chain cleaner backed by the platform's X509TrustManagerExtensions, or
 * null when the extensions refuse the trust manager. The cleaner turns the chain into an array,
 * checks it against the hostname and returns the platform's cleaned chain. A CertificateException
 * becomes an SSLPeerUnverifiedException.
 */
package ssl

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

/**
 * Builds a [CertificateChainCleaner] that lets the platform's [X509TrustManagerExtensions] check
 * and clean the chain, or null when the trust manager does not support it.
 */
object CertificateChainCleanerFactory {
  fun build(trustManager: X509TrustManager): CertificateChainCleaner? {
    // The extensions constructor throws IllegalArgumentException for a trust manager it cannot
    // wrap, so that case yields null.
    val extensions = try {
      X509TrustManagerExtensions(trustManager)
    } catch (iae: IllegalArgumentException) {
      // The trust manager is not the platform's.
      null
    }
    return if (extensions != null) ExtensionsChainCleaner(trustManager, extensions) else null
  }

  private class ExtensionsChainCleaner(
    private val trustManager: X509TrustManager,
    private val extensions: X509TrustManagerExtensions
  ) : CertificateChainCleaner() {
    @Suppress("UNCHECKED_CAST")
    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
      val certificates = (chain as List<X509Certificate>).toTypedArray()
      try {
        return extensions.checkServerTrusted(certificates, "RSA", hostname)
      } catch (ce: CertificateException) {
        // initCause keeps the original exception, so the trust failure's details survive the
        // conversion.
        throw SSLPeerUnverifiedException(ce.message).apply { initCause(ce) }
      }
    }

    /**
     * Equality and hash both follow the trust manager's identity, so cleaners over the same
     * instance compare equal.
     */
    override fun equals(other: Any?): Boolean =
      other is ExtensionsChainCleaner && other.trustManager === this.trustManager

    override fun hashCode(): Int = System.identityHashCode(trustManager)
  }
}
