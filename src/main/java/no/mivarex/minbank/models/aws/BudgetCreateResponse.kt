/*
 * Holds the two identifiers returned when a budget is created.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BudgetCreateResponse(
    val budgetId: String,
    val subBudgetId: String
)
