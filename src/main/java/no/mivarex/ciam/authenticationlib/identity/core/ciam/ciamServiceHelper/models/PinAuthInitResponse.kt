/*
 * Serializable record of three strings: an id, a salt and a server public key.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

import kotlinx.serialization.Serializable

@Serializable
data class PinAuthInitResponse(
    val id: String,
    val salt: String,
    val serverPublicKey: String
)
