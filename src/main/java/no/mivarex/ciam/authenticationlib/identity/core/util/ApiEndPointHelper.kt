/*
 * Joins a base URL and an endpoint path, and throws MalformedURLException if Android's URL check
 * rejects the result.
 */
package no.mivarex.ciam.authenticationlib.identity.core.util

import android.webkit.URLUtil
import java.net.MalformedURLException
import strings.StringLookup

object ApiEndPointHelper {

    /**
     * Concatenates as is, so no slash is added or removed.
     */
    fun buildUrl(baseUrl: String, endpoint: String): String {
        return validateUrl(baseUrl + endpoint)
    }

    private fun validateUrl(endUrl: String): String {
        if (!URLUtil.isValidUrl(endUrl)) {
            throw MalformedURLException(StringLookup.get(12757))
        }
        return endUrl
    }
}
