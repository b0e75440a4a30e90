/*
 * Supplies an OkHttp platform for Android 10 and later that hands per-socket TLS work to a list of
 * socket adapters. The list is built once per instance, and each TLS call asks it for the first
 * adapter that matches the socket. Configuring ALPN and reading back the negotiated protocol both
 * search that same list. Certificate chain cleaning and cleartext policy come from separate
 * helpers instead. The companion factory returns null outside Android API 29+.
 */
package briravia

import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import ssl.AndroidSocketAdapter
import ssl.BouncyCastleSocketAdapter
import ssl.CertificateChainCleanerFactory
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.ConscryptSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.tls.CertificateChainCleaner

/**
 * Android 10+ (API 29+).
 */
internal class ModernAndroidPlatform : Platform() {

  /**
   * The order sets priority, since the lookups take the first match. listOfNotNull drops a null
   * from AndroidSocketAdapter.create(), and adapters that report themselves unsupported are
   * filtered out here.
   */
  private val adapters = listOfNotNull(

    AndroidSocketAdapter.create(),
    DeferredSocketAdapter(okhttp3.internal.platform.android.AndroidSocketAdapter.playProviderFactory),
    DeferredSocketAdapter(ConscryptSocketAdapter.factory),
    DeferredSocketAdapter(BouncyCastleSocketAdapter.provider)
  )
      .filter { it.isSupported() }

  override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
    // If the factory returns null, the base Platform cleaner is used instead.
    return CertificateChainCleanerFactory.build(trustManager) ?: super.buildCertificateChainCleaner(trustManager)
  }

  override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    // No TLS extensions if no adapter supports the socket.
    adapters.find { it.matchesSocket(sslSocket) }?.configureTlsExtensions(sslSocket, hostname, protocols)
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return adapters.find { it.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)
  }

  /**
   * Answers per host from the app's Android network security policy.
   */
  override fun isCleartextTrafficPermitted(hostname: String): Boolean {
    return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
  }

  companion object {
    /**
     * This is computed once, when the companion object is first initialized.
     */
    private val supported = isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun buildIfSupported(): Platform? {
      return if (!isSupported()) null
      else ModernAndroidPlatform()
    }

    fun isSupported() = supported
  }
}
