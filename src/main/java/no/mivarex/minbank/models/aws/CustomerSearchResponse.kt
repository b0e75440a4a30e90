package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * The id of the customer found.
 */
@JsonClass(generateAdapter = true)
data class CustomerSearchResponse(
    val customerId: String
)
