/*
 * Records an external provider's id, login token expiry and status.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.ExternalProviderStatus

data class AccountExternalProviderAuthDto (
    val providerId: String,
    val loginTokenExpiry: Long,
    val status: ExternalProviderStatus
)
