/*
 * Models a PIN configuration whose serialized keys "length" and "regex" differ from its Kotlin
 * property names.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PinConfigurationResponse(

    @SerialName("length")
    val pinMaxLength: Int,

    @SerialName("regex")
    val regexArray: List<String>
)
