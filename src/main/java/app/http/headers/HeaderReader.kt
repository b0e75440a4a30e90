package app.http.headers

import okhttp3.Headers
import okhttp3.internal.addHeaderLenient
import okio.BufferedSource

internal class HeaderReader(private val source: BufferedSource) {
  // Length budget left for the lines still to be read
  private var remaining = HEADER_LIMIT

  /** Reads lines into headers until an empty line. */
  fun readHeaders(): Headers {
    val headers = Headers.Builder()
    while (true) {
      val line = readLine()
      if (line.isEmpty()) break
      addHeaderLenient(headers, line)
    }
    return headers.build()
  }

  fun readLine(): String {
    val line = source.readUtf8LineStrict(remaining)
    remaining -= line.length.toLong()
    return line
  }

  companion object {
    /**
     * The limit is 256 KiB.
     */
    private const val HEADER_LIMIT = 262144L
  }
}
