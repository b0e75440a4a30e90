/*
 * Serializable result carrying a cookie string, a success flag and a numeric response code.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

import kotlinx.serialization.Serializable

@Serializable
data class SrCookiesResponse(
    val response_code: Int,
    val cookieString: String,
    val isSucceeded: Boolean,
)
