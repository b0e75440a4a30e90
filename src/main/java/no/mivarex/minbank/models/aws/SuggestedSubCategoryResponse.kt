/*
 * Holds a required subcategory code and name for a suggested category.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedSubCategoryResponse(
    val code: SpendingSubCategoryCode,
    val name: String
)
