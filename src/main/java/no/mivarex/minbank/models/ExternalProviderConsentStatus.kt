/*
 * Consent outcomes; Moshi maps capitalized JSON values such as "Accepted" to these constants.
 */
package no.mivarex.minbank.models

import com.squareup.moshi.Json

enum class ExternalProviderConsentStatus {
    @Json(name = "Accepted") ACCEPTED,
    @Json(name = "Rejected") REJECTED,
    @Json(name = "Pending") PENDING
}
