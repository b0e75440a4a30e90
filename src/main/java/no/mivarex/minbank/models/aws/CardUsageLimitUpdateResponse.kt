/*
 * Same fields as CardUsageLimitResponse except canUpdateCardUsageLimit; timestamp is the only
 * nullable property.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class CardUsageLimitUpdateResponse(
    val cardId: String,
    val type: CardUsageLimitType,
    val status: CardUsageLimitStatus,
    val amountLimit: MoneyResponse,
    val maximumInput: MoneyResponse,
    val minimumInput: MoneyResponse,
    val performedBy: CardUsageLimitPerformer,
    val timestamp: String?,
)
