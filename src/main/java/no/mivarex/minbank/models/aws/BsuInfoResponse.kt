/*
 * Holds six money amounts that are all required and non-null; its Moshi adapter reads and writes
 * them as one JSON object.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class BsuInfoResponse(
    val savedThisYear: MoneyResponse,
    val frozenInterest: MoneyResponse,
    val maxSavingAllowedTotal: MoneyResponse,
    val maxSavingAllowedPerYear: MoneyResponse,
    val lockedAmount: MoneyResponse,
    val totalAmount: MoneyResponse,
)
