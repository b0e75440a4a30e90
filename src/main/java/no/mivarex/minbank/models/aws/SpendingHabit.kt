/*
 * Describes one spending category's total, category code, logo key, display name, sort position
 * and transaction count.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class SpendingHabit(
    val mainCategoryAmount: MoneyResponse,
    val mainCategoryCode: MainCategoryCode,
    val mainCategoryLogoAccessKey: MainCategoryCode,
    val mainCategoryName: String,
    val systemSortingOrder: Int,
    val mainCategoryTransactionCount: Int
)
