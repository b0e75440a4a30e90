/*
 * Data class holding one merchant's amount, intervals, name, sort order and transaction count,
 * read through a generated Moshi adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class MerchantResponse(
    val amount: MoneyResponse,
    val intervals: List<MainCategoryDetailsIntervalResponse>,
    val name: String,
    val systemSortingOrder: Int,
    val transactionCount: Int
)
