/*
 * Request body that sets a new amount for one sub-budget.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class BudgetEditRequest(
    val budgetAmount: MoneyResponse,
    val subBudgetId: String,
)
