/*
 * Provider entry decoded by Moshi. Only loginTokenExpiry and countryCode may be null or absent,
 * and every other field is required.
 */
package no.mivarex.minbank.models.aws

import no.mivarex.minbank.models.ExternalProviderStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountsExternalProvidersResponse(
    val providerId: String,
    val providerName: String,
    val logoAccessKey: String,
    val loginTokenExpiry: Long?,
    val countryCode: String?,
    val status: ExternalProviderStatus,
)
