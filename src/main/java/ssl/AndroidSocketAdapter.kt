/*
 * Adapts OkHttp's TLS setup to the platform SSLSockets API on Android 10 and later. create returns
 * an adapter only when isSupportedOnDevice holds. configureTlsExtensions turns on session tickets
 * and writes the ALPN protocol names into the socket's parameters, which getSelectedProtocol reads
 * back after the handshake.
 */
package ssl

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

/**
 * [SocketAdapter] using the platform [SSLSockets] API, available from Android 10 (API 29).
 */
class AndroidSocketAdapter : SocketAdapter {
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    val alpnResult = sslSocket.applicationProtocol
    // An empty string, which the socket gives when no protocol was negotiated, becomes null like
    // an unfinished handshake.
    return if (alpnResult == "" || alpnResult == null) null else alpnResult
  }

  override fun isSupported(): Boolean =
      isSupportedOnDevice()

  override fun matchesSocket(socket: SSLSocket): Boolean =
      SSLSockets.isSupportedSocket(socket)

  override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    try {
      SSLSockets.setUseSessionTickets(sslSocket, true)

      val sslParameters = sslSocket.getSSLParameters()
      sslParameters.setApplicationProtocols(
          Platform.alpnProtocolNames(protocols).toTypedArray())
      // Writing the modified parameters back is what applies the ALPN list to the socket.
      sslSocket.setSSLParameters(sslParameters)
    } catch (iae: IllegalArgumentException) {
      // Wrapping as IOException lets callers treat a rejected socket or protocol list like any
      // other connection failure.
      throw IOException("Android internal error", iae)
    }
  }

  companion object {
    fun create(): SocketAdapter? {
      return if (isSupportedOnDevice())
        AndroidSocketAdapter()
      else
        null
    }

    fun isSupportedOnDevice(): Boolean =
        Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
  }
}
