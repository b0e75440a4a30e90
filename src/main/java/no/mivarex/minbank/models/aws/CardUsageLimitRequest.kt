/*
 * Request body for setting a card usage limit's amount, status and type;
 * CardUsageLimitRequestJsonAdapter converts it to and from JSON.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class CardUsageLimitRequest(
    val amountLimit: MoneyResponse,
    val status: CardUsageLimitStatus,
    val type: CardUsageLimitType
)
