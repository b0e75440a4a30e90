package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

/**
 * Both strings are required, and decoding fails if either is absent or null.
 */
@JsonClass(generateAdapter = true)
data class InternationalIbanBankAddress(
    val addressLine1: String,
    val countryName: String,
)
