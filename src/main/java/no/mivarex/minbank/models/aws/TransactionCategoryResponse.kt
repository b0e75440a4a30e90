/*
 * Three category levels, main, meta and sub, each a typed code plus a name string; all six fields
 * are non-null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionCategoryResponse(
    val mainCategoryCode: MainCategoryCode,
    val mainCategoryName: String,
    val metaCategoryCode: MetaCategoryCode,
    val metaCategoryName: String,
    val subCategoryCode: SpendingSubCategoryCode,
    val subCategoryName: String,
)
