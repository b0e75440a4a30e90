/*
 * Holds one budget type's history entry; @JsonClass(generateAdapter = true) makes Moshi load
 * BudgetTypeHistoryResponseJsonAdapter by name.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BudgetTypeHistoryResponse(
    val budgetTypeName: String,
    val budgetType: BudgetType,
    val budgetTypeCode: String,
    val percentageWithInBudgetLimit: String
)
