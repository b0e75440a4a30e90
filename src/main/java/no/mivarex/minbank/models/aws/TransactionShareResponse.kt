package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * A link to the shareable receipt of a transaction.
 */
@JsonClass(generateAdapter = true)
data class TransactionShareResponse(
    val url: String
)
