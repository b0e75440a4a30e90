/*
 * Implements StoredIdentity directly over SecureSharedPreferences. Every method reads the stored
 * values again on each call, so nothing is cached here. The header helpers use
 * Request.Builder.header, which replaces any existing value for that header name.
 */
package no.mivarex.ciam.authenticationlib.identity.core.identity

import log.Logger

import java.text.ParseException

import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.JwtHelperImpl
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences

import okhttp3.Request

internal class StoredIdentityImpl(
    private val sharedPreferences: SecureSharedPreferences
) : StoredIdentity {

    /**
     * Joins the given token and the id token after "Bearer ", separated by a space. For example,
     * tokens "A" and "I" yield "Bearer A I".
     */
    private fun addAuthHeader(requestBuilder: Request.Builder, firstToken: String): Request.Builder {
        val header = "Bearer $firstToken ${sharedPreferences.getIdToken()}"
        return requestBuilder.header("X-DNB-AUTH", header)
    }

    /**
     * Checks only that the access token is non-empty. It looks at neither the id token nor the
     * token's expiry.
     */
    override fun hasToken(): Boolean = sharedPreferences.getAccessToken().isNotEmpty()

    override fun addSessionHeader(
        requestBuilder: Request.Builder
    ): Request.Builder = addAuthHeader(requestBuilder, sharedPreferences.getLongLivedToken())

    override fun addAccessTokenHeader(
        requestBuilder: Request.Builder
    ): Request.Builder = addAuthHeader(requestBuilder, sharedPreferences.getAccessToken())

    override fun addBearerHeader(
        requestBuilder: Request.Builder
    ): Request.Builder = requestBuilder.header("Authorization", "Bearer " + sharedPreferences.getAccessToken())

    /**
     * Returns the stored first name, not a value parsed from a token.
     */
    override fun getAccountId(): String = sharedPreferences.getFirstName()

    @Throws(ParseException::class)
    override fun getTokenExpiry(): Long = JwtHelperImpl().getExpirationTime(sharedPreferences.getIdToken())

    override fun getUuid(): String {
        val idToken = sharedPreferences.getIdToken()
        try {
            return JwtHelperImpl().getUuid(idToken)
        } catch (ex: Exception) {
            Logger.d("Exception occurred while parsing the token for UUID")
            return ""
        }
    }

    /**
     * Delegates to clearAll, which removes every stored value rather than only the tokens.
     */
    override fun clear() = sharedPreferences.clearAll()

}
