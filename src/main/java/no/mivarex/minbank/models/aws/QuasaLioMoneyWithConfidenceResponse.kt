/*
 * Pairs a required MoneyResponse amount with a required confidence string for Moshi.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class QuasaLioMoneyWithConfidenceResponse(
    val amount: MoneyResponse,
    val confidence: String
)
