/*
 * Holds an account number and an alias; Moshi generates its JSON adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetAccountAliasRequest(
    val accountNumber: String,
    val alias: String
)
