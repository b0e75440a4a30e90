/*
 * Holds a transaction's provider identifier and type as two required strings.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountTransactionProviderDetails(
    val providerId: String,
    val providerType: String
)
