/*
 * Groups the category, frequency and type lists returned together as budget metadata.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BudgetMetaDataResponse(
    val categories: List<BudgetMetaCategory>,
    val frequencies: List<BudgetFrequency>,
    val types: List<BudgetType>,
)
