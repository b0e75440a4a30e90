/*
 * Holds a provider id, a login token expiry as a Long, and an ExternalProviderStatus, all three
 * required.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

import no.mivarex.minbank.models.ExternalProviderStatus

@JsonClass(generateAdapter = true)
data class AccountExternalProviderAuthResponse(
    val providerId: String,
    val loginTokenExpiry: Long,
    val status: ExternalProviderStatus
)
