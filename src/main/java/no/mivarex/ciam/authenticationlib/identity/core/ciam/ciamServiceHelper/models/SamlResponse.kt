/*
 * Serializable model pairing an assertion string with its numeric response code.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

import kotlinx.serialization.Serializable

@Serializable
data class SamlResponse(
    val assertion: String,
    val responseCode: Int,
)
