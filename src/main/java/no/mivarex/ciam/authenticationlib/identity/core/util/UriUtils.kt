/*
 * Builds a URL query string by joining key=value pairs with "&". Only the values are
 * percent-encoded.
 */
package no.mivarex.ciam.authenticationlib.identity.core.util

import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import strings.StringLookup

internal object UriUtils {
    /**
     * Keys go in as they are, so a null key becomes "null". The pairs follow the map's iteration
     * order, and an empty map gives "".
     */
    fun buildQueryString(parameters: Map<out String?, String>): String {
        return TextUtils.join("&", parameters.map { (key, value) ->
            "$key=${urlEncode(value)}"
        })
    }

    private fun urlEncode(value: String): String {
        return try {
            URLEncoder.encode(value, StringLookup.get(8056))
        } catch (e: UnsupportedEncodingException) {
            throw IllegalStateException("Unable to encode using UTF-8")
        }
    }
}
