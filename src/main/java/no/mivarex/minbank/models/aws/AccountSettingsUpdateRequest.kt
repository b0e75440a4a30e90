/*
 * Carries the fields of an account setting update; only "value" may be left out, and it then
 * defaults to null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountSettingsUpdateRequest(
    val accountNumber: String,
    val objectId: String,
    val settingType: CustomerAccountSettingsType,
    val value: String? = null
)
