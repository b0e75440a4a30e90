/*
 * Holds a money value and its currency, both as plain strings.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoneyRequest(
    val value: String,
    val currency: String
)
