/*
 * Pairs a required main category with a required suggested subcategory for JSON exchange.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedCategoryResponse(
    val mainCategory: MainCategoryResponse,
    val subCategory: SuggestedSubCategoryResponse
)
