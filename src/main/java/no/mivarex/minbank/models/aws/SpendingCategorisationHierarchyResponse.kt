/*
 * Top of the spending hierarchy: a code, a name, an inOutIndicator string and its main categories.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpendingCategorisationHierarchyResponse(
    val code: MetaCategoryCode,
    val name: String,
    val inOutIndicator: String,
    val mainCategories: List<SpendingCategorisationHierarchyMainCategory>,
)
