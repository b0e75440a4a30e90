/*
 * Decoded from JSON whose key is literally clientId, with no renaming.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationResponse(
    val clientId:String
)
