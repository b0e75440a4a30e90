/*
 * Names an account number and a setting type, with an optional value that defaults to null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountSettingsCreateRequest(
    val accountNumber: String,
    val settingType: CustomerAccountSettingsType,
    val value: String? = null
)
