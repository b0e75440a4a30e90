/*
 * Carries the number of attempts left, which is null when the JSON omits attemptsLeft or gives it
 * as null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerDetailsPostponeLimitsResponse(
    val attemptsLeft: Int?,
)
