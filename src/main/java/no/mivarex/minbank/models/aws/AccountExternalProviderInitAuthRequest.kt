/*
 * Two required strings, providerId and clientRedirectUrl, read and written as JSON by Moshi.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountExternalProviderInitAuthRequest(val providerId: String, val clientRedirectUrl: String)
