/*
 * Holds a main category's code, name and sub-categories; Moshi generates its JSON adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpendingCategorisationHierarchyMainCategory(
    val code: MainCategoryCode,
    val name: String,
    val subCategories: List<SpendingCategorisationHierarchySubCategory>,
)
