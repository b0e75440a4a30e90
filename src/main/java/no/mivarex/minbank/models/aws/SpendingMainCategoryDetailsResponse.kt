/*
 * Bundles a category code, name and amount with merchant and subcategory lists, a meta category
 * code and name, a spending status and a time frame. Every property is non-null, and Moshi builds
 * the adapter from the annotation.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class SpendingMainCategoryDetailsResponse(
    val mainCategoryCode: MainCategoryCode,
    val mainCategoryName: String,
    val mainCategoryAmount: MoneyResponse,
    val merchants: List<MerchantResponse>,
    val metaCategoryCode: MetaCategoryCode,
    val metaCategoryName: String,
    val spendingStatus: SpendingStatus,
    val subCategories: List<SubCategoryResponse>,
    val timeFrame: TimeFrame
)
