/*
 * Holds a bank's bic, name and list of ids, all required.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankIdentifierResponse(
    val bic: String,
    val ids: List<String>,
    val name: String
)
