package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

/**
 * The address of a receiving bank abroad.
 */
@JsonClass(generateAdapter = true)
data class InternationalBankAddress(
    val addressLine1: String,
    val countryName: String,
    val countryCode: String
)
