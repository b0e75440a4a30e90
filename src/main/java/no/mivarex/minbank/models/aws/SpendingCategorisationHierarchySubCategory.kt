/*
 * One leaf of the spending hierarchy: a code, a name and the skipRecategorisingSimilarTransactions
 * flag, all required.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpendingCategorisationHierarchySubCategory(
    val code: SpendingSubCategoryCode,
    val name: String,
    val skipRecategorisingSimilarTransactions: Boolean,
)
