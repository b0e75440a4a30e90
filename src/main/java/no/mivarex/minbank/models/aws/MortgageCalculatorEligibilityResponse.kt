/*
 * Decoded body holding one required flag, isEligible, read by its generated Moshi adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MortgageCalculatorEligibilityResponse(
    val isEligible: Boolean,
)
