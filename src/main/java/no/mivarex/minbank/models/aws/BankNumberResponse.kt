package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * How a bank's numbers are entered: a title, a description and the pattern they match.
 */
@JsonClass(generateAdapter = true)
data class BankNumberResponse(
    val description: String,
    val pattern: String,
    val title: String
)
