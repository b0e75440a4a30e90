/*
 * Carries five money amounts. Only the per-year maximum may be null, so JSON may omit that field
 * or send null for it.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class BsuResponse(
    val maximumSavingAllowedPerYear: MoneyResponse?,
    val frozenInterestAmount: MoneyResponse,
    val frozenSavedAmount: MoneyResponse,
    val savedAmountThisYear: MoneyResponse,
    val totalMaximumSavingsAllowed: MoneyResponse,
)
