package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * Looks a customer up by national identity number.
 */
@JsonClass(generateAdapter = true)
data class CustomerSearchRequest(
    val ssn: String
)
