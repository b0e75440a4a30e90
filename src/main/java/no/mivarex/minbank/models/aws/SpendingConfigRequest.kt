/*
 * The accounts to configure plus a required defaultTimeFrame string.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpendingConfigRequest(
    val accounts: List<SpendingConfigAccount>,
    val defaultTimeFrame: String,
)
