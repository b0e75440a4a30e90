package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * The id of the changed direct debit agreement.
 */
@JsonClass(generateAdapter = true)
data class DirectDebitEditResponse(
    val objectId: String
)
