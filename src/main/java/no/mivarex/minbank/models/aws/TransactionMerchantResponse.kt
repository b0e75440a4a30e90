package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * The merchant a transaction was made with.
 */
@JsonClass(generateAdapter = true)
data class TransactionMerchantResponse(
    val name: String
)
