/*
 * Holds an amount, a frequency, a budget type and a type code, all non-null, and is read and
 * written as JSON by its Moshi adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class BudgetCreateRequest(
    val budgetAmount: MoneyResponse,
    val budgetFrequency: BudgetFrequency,
    val budgetType: BudgetType,
    val budgetTypeCode: String,
)
