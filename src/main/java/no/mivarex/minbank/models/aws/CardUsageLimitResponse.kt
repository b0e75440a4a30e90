/*
 * State of one card's usage limit with its allowed input range, who set it and whether it may be
 * updated; only timestamp is nullable.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class CardUsageLimitResponse(
    val cardId: String,
    val type: CardUsageLimitType,
    val status: CardUsageLimitStatus,
    val amountLimit: MoneyResponse,
    val maximumInput: MoneyResponse,
    val minimumInput: MoneyResponse,
    val performedBy: CardUsageLimitPerformer,
    val timestamp: String?,
    val canUpdateCardUsageLimit: Boolean,
)
