/*
 * Holds one subcategory's amount, code, intervals, name, sort order and transaction count; all are
 * non-null, and SubCategoryResponseJsonAdapter reads and writes them.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class SubCategoryResponse(
    val amount: MoneyResponse,
    val code: SpendingSubCategoryCode,
    val intervals: List<MainCategoryDetailsIntervalResponse>,
    val name: String,
    val systemSortingOrder: Int,
    val transactionCount: Int
)
