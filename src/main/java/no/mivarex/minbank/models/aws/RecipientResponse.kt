package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * Recipient name and account number.
 */
@JsonClass(generateAdapter = true)
data class RecipientResponse(
    val name: String,
    val accountNumber: String
)
