package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * The provider's page where the customer authorises access.
 */
@JsonClass(generateAdapter = true)
data class AccountExternalProviderInitAuthResponse(
    val authUrl: String
)
