package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * Recipient request
 */
@JsonClass(generateAdapter = true)
data class RecipientRequest(
    val name: String?, val accountNumber: String?
)
