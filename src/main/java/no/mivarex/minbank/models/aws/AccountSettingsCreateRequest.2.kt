package no.mivarex.minbank.models.aws

import moshi.JsonClass

/**
 * value may be left out of the JSON; it then becomes null.
 */
@JsonClass(generateAdapter = true)
data class AccountSettingsCreateRequest(
    val accountNumber: String,
    val settingType: CustomerAccountSettingsType,
    val value: String? = null
)
