package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * Sends the settings of every account in one request.
 */
@JsonClass(generateAdapter = true)
data class AccountsSettingsRequest(
    val accountsSetting: List<AccountSetting>
)
