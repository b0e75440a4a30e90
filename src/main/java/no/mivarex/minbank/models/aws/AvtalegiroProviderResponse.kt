/*
 * Moshi JSON model pairing an optional provider name with a required account number.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvtalegiroProviderResponse(
    val name: String?,
    val accountNumber: String
)
