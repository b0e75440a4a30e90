package app.http.headers

import jx.e_2
import okhttp3.Headers

internal class HeaderReader(private val source: e_2) {
  // Length budget left for the lines still to be read
  private var remaining = HEADER_LIMIT

  /** Reads lines into headers until an empty line. */
  fun readHeaders(): Headers {
    val headers = Headers.Builder()
    while (true) {
      val line = readLine()
      if (line.isEmpty()) break
      headers.c(line)
    }
    return headers.build()
  }

  fun readLine(): String {
    val line = source.R(remaining)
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
