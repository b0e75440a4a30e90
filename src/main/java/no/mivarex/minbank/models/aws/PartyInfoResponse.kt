/*
 * Party details for an account; the party name is optional and defaults to null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartyInfoResponse(
    val accountNumber: String,
    val partyName: String? = null,
)
