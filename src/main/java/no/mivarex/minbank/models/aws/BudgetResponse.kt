/*
 * Holds one budget as decoded from JSON, with the JsonClass annotation asking Moshi to provide its
 * adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse
import java.time.LocalDate

/**
 * attachmentAccessKey is the only nullable property. The LocalDate fields need a LocalDate adapter
 * registered on Moshi, because Moshi has no built-in java.time support.
 */
@JsonClass(generateAdapter = true)
data class BudgetResponse(
    val budgetId: String,
    val subBudgetId: String,
    val budgetName: String,
    val budgetType: BudgetType,
    val budgetTypeCode: String,
    val budgetFrequency: BudgetFrequency,
    val budgetAmount: MoneyResponse,
    val spentAmount: MoneyResponse,
    val remainingAmount: MoneyResponse,
    val budgetStartDate: LocalDate,
    val budgetEndDate: LocalDate,
    val spendingStatus: BudgetSpendingStatus,
    val budgetLastUpdatedTimeInEpochSeconds: Int,
    val systemSortingOrder: Int,
    val budgetRecurringStatus: RecurringStatus,
    val isHistoricBudget: Boolean,
    val isBudgetOverSpent: Boolean,
    val attachmentAccessKey: String?,
)
