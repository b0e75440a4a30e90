/*
 * Holds the pushed authorization reply decoded from JSON, where expires_in and request_uri fill
 * the fields. buildAuthorizationUri turns that reply into the front-channel authorization link.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

import android.net.Uri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PushedAuthorizationResponse(
    @SerialName("expires_in")
    private val expiresIn: Long,
    @SerialName("request_uri")
    private val requestUri: String,
) {
    fun buildAuthorizationUri(
        endpoint: String,
        clientId: String,
        pkceState: String,
        loginHint: String,
    ): Uri{
        // Parses the endpoint and appends four query pairs in a fixed order: client_id,
        // request_uri, state, login_hint. appendQueryParameter percent-encodes each value, and any
        // query the endpoint already had is kept.
        val authUri = Uri.parse(endpoint)
            .buildUpon()
            .appendQueryParameter(CLIENT_ID_KEY,clientId)
            .appendQueryParameter(REQUEST_URI_KEY,requestUri)
            .appendQueryParameter(STATE_KEY,pkceState)
            .appendQueryParameter(LOGIN_HINT_KEY,loginHint)
            .build()
        return authUri
    }

    companion object{
        private const val CLIENT_ID_KEY = "client_id"
        private const val REQUEST_URI_KEY = "request_uri"
        private const val STATE_KEY = "state"
        private const val LOGIN_HINT_KEY = "login_hint"
    }
}
