/*
 * Decodes the JSON "amr" array into authenticationMethods; scaExempted falls back to false when
 * the field is absent.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthenticationMethodsResponse(
    @SerialName("amr")
    val authenticationMethods: List<String>,
    val scaExempted: Boolean = false
)
