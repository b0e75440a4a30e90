/*
 * A required flag, three strings and optional postponeLimits; only postponeLimits may be null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerDetailsOngoingDueDiligenceDetailsResponse(
    val required: Boolean,
    val title: String,
    val description: String,
    val ssoPath: String,
    val postponeLimits: CustomerDetailsPostponeLimitsResponse?
)
