/*
 * Pairs a provider id with an auth code, both required strings.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountExternalProviderAuthRequest(
    val providerId: String,
    val authCode: String
)
