/*
 * Serializable result pairing a token and its token secret with a cookie string.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

import kotlinx.serialization.Serializable

@Serializable
data class SroAuth10AccessTokenResponse(
    val token: String,
    val tokenSecret: String,
    val cookieString: String,
)
