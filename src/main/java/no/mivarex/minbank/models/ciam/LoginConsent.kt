/*
 * Holds a provider name and a website string, both required.
 */
package no.mivarex.minbank.models.ciam

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginConsent(
    val providerName: String,
    val website: String
)
