/*
 * Holds one meta category's spending totals, status and time frame for Moshi to generate an
 * adapter; mainCategories is its only nullable field.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class SpendingMetaCategoryDetailsResponse(
    val metaCategoryName: String,
    val mainCategories: List<SpendingMainCategory>?,
    val metaCategoryAmount: MoneyResponse,
    val metaCategoryCode: MetaCategoryCode,
    val status: SpendingStatus,
    val timeFrame: TimeFrame,
    val metaCategoryTransactionCount: Int
)
