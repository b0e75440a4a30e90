package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * One tag on a transaction.
 */
@JsonClass(generateAdapter = true)
data class TagRequest(
    val tag: String
)
