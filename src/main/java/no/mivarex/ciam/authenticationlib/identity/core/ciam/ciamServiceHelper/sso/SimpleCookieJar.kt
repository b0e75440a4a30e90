package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.sso

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * In-memory cookie store, keyed by the exact URL the cookies were received from.
 */
internal class SimpleCookieJar : CookieJar {

    private val cache = mutableMapOf<HttpUrl, MutableList<Cookie>>()

    /**
     * Replaces every cookie stored for this exact URL; other URLs on the same host are not merged
     * in.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<*>) {
        @Suppress("UNCHECKED_CAST")
        cache[url] = cookies as MutableList<Cookie>
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // An unknown URL yields an empty list rather than null.
        return cache[url] ?: mutableListOf()
    }

    fun clearCache() {
        cache.clear()
    }
}
