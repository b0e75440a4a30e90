/*
 * A required account number and a sortingOrder that may be null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpendingConfigAccount(
    val accountNumber: String,
    val sortingOrder: Int?,
)
