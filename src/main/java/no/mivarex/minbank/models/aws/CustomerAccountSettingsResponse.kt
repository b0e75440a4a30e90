/*
 * Holds one setting of one account, read from JSON with a Moshi generated adapter; the adapter
 * rejects JSON missing any non-null field, so only value may be absent.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerAccountSettingsResponse(
    val objectId: String,
    val settingType: CustomerAccountSettingsType,
    val value: String?,
    val accountNumber: String,
)
