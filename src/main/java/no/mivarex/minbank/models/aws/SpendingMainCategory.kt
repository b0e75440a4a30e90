/*
 * Carries a MoneyResponse amount, two MainCategoryCode values, a name and two integers, all
 * non-null; the annotation has Moshi build its JSON adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class SpendingMainCategory(
    val mainCategoryAmount: MoneyResponse,
    val mainCategoryCode: MainCategoryCode,
    val mainCategoryLogoAccessKey: MainCategoryCode,
    val mainCategoryName: String,
    val mainCategoryTransactionCount: Int,
    val systemSortingOrder: Int
)
