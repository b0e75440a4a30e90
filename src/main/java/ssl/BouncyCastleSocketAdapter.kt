/*
 * Provides OkHttp's TLS handling for Bouncy Castle sockets. The companion provider, a
 * DeferredSocketAdapter factory, accepts a socket only when Bouncy Castle is supported and the
 * socket is a BCSSLSocket. It then creates an adapter that sets the ALPN protocol names through
 * the socket's parameters and later reads the negotiated protocol back.
 */
package ssl

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

/**
 * [SocketAdapter] for Bouncy Castle (BC) sockets.
 */
class BouncyCastleSocketAdapter : SocketAdapter {
  override fun matchesSocket(socket: SSLSocket) =
    socket is org.bouncycastle.jsse.BCSSLSocket

  override fun isSupported() =
    BouncyCastlePlatform.isSupported

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    // The cast throws for a non-BC socket because, unlike configureProtocols, this method does not
    // check matchesSocket first.
    val alpnResult = (sslSocket as org.bouncycastle.jsse.BCSSLSocket).applicationProtocol
    // Both an empty and a null result become null, so callers see a single value for "no protocol
    // selected".
    return if (alpnResult == "" || alpnResult == null) null else alpnResult
  }

  override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    // Sockets of any other type are left unchanged, without an error.
    if (matchesSocket(sslSocket)) {
      val bcSslSocket = sslSocket as org.bouncycastle.jsse.BCSSLSocket

      // The modified parameters are assigned back to the socket so that the ALPN list takes
      // effect.
      bcSslSocket.parameters = bcSslSocket.parameters.apply {
        applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
      }
    }
  }

  companion object {
    val provider = object : DeferredSocketAdapter.Factory {
      override fun matchesSocket(socket: SSLSocket): Boolean {
        return BouncyCastlePlatform.isSupported && socket is org.bouncycastle.jsse.BCSSLSocket
      }

      override fun create(sslSocket: SSLSocket): SocketAdapter {
        return BouncyCastleSocketAdapter()
      }
    }
  }
}
