/*
 * Declares how the stored tokens and identity of the signed-in user are read, cleared and attached
 * as headers to OkHttp requests.
 */
package no.mivarex.ciam.authenticationlib.identity.core.identity

import java.text.ParseException

import okhttp3.Request

interface StoredIdentity {
    fun hasToken(): Boolean
    fun addSessionHeader(
        requestBuilder: Request.Builder
    ): Request.Builder
    fun addAccessTokenHeader(
        requestBuilder: Request.Builder
    ): Request.Builder
    fun addBearerHeader(
        requestBuilder: Request.Builder
    ): Request.Builder
    fun getAccountId(): String
    @Throws(ParseException::class)
    fun getTokenExpiry(): Long
    fun getUuid(): String
    fun clear()
}
