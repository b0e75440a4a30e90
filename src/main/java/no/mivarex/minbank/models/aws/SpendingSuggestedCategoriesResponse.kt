package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * The categories suggested for a transaction, best first.
 */
@JsonClass(generateAdapter = true)
data class SpendingSuggestedCategoriesResponse(
    val suggestions: List<SuggestedCategoryResponse>
)
