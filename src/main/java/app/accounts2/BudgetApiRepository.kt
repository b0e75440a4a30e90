/*
 * Serves the budget API from local debug data. Each method builds or reads a default payload,
 * merges stored overrides from SharedPreferences with the registry's debug data, and passes the
 * first merged entry whose apiEndpoint equals a fixed key to buildResponse, together with that
 * payload and an error code. Read methods parse JSON assets chosen by request code. Write methods
 * build their payload from the call arguments. getBudgets also picks its asset from its arguments
 * and can move each budget's dates to the current week, month or year.
 */
package app.accounts2

import android.content.SharedPreferences
import app.flow.screens.ApiRequestCodes
import app.resources.ResourceProvider
import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalDate
import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.minbank.common.util.DebugApiStore
import no.mivarex.minbank.models.aws.BudgetCreateRequest
import no.mivarex.minbank.models.aws.BudgetCreateResponse
import no.mivarex.minbank.models.aws.BudgetEditRequest
import no.mivarex.minbank.models.aws.BudgetEditResponse
import no.mivarex.minbank.models.aws.BudgetFrequency
import no.mivarex.minbank.models.aws.BudgetMetaDataResponse
import no.mivarex.minbank.models.aws.BudgetResponse
import no.mivarex.minbank.models.aws.BudgetSpendingStatus
import no.mivarex.minbank.models.aws.BudgetTypeHistoryResponse
import no.mivarex.common.data.entity.response.BaseResponse
import retrofit2.Response

/**
 * Keeps no mutable state of its own: every call merges the debug data again, so a change in the
 * stored preferences shows up on the next call.
 */
class BudgetApiRepository(
    private val api: ResourceProvider,
    private val debugJsonHelper: DebugApiStore,
    private val sharedPreferences : SharedPreferences
) : BudgetApi {

    /**
     * The request body is not read, so the default payload always carries the literal ids
     * "budgetId" and "subBudgetId". The key ends in "(POST)", which keeps it apart from the plain
     * path that getBudgets looks up.
     */
    override suspend fun postBudget(budgetCreateRequest: BudgetCreateRequest): Response<BaseResponse<BudgetCreateResponse>> {
        val mergedData =
            debugJsonHelper.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
        val budgetsList: BudgetCreateResponse = BudgetCreateResponse(
            "budgetId", "subBudgetId"
        )
        return debugJsonHelper.buildResponse(
            mergedData.firstOrNull { it.apiEndpoint == "retail/pfm/v1/pfm/budgets (POST)" },
            budgetsList,
            ApiRequestCodes.errorResponse
        )
    }

    /**
     * A null default body is passed, so the result depends only on the matched entry and
     * buildResponse. budgetId is not used in the lookup: the key keeps the literal {budgetId}
     * placeholder.
     */
    override suspend fun deleteBudget(budgetId: String): Response<BaseResponse<Any>> {
        val mergedData =
            debugJsonHelper.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
       return debugJsonHelper.buildResponse(
            mergedData.firstOrNull { it.apiEndpoint == "retail/budgets/v1/budgets/{budgetId} (DELETE)" },
            null,
            ApiRequestCodes.errorResponse
        )
    }

    override suspend fun editBudget(budgetId: String, editRequest: BudgetEditRequest): Response<BaseResponse<BudgetEditResponse>> {
        val mergedData =
            debugJsonHelper.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
            // Remaining and spent amounts are both value minus value/2, so a budget of 1000
            // reports 500 remaining and 500 spent. Dividing by 2 always ends in an exact decimal,
            // so the divide without a scale does not throw. The currency is fixed to NOK whatever
            // the request uses.
            val editedBudgetResponse = BudgetEditResponse(
                budgetId = budgetId,
                subBudgetId = editRequest.subBudgetId,
                budgetAmount = editRequest.budgetAmount,
                remainingAmount = MoneyResponse(
                    currency = "NOK",
                    value = editRequest.budgetAmount.value.subtract(editRequest.budgetAmount.value.divide(
                        BigDecimal(2)))
                ),
                spentAmount = MoneyResponse(
                    currency = "NOK",
                    value = editRequest.budgetAmount.value.subtract(editRequest.budgetAmount.value.divide(
                        BigDecimal(2)))
                ),
                isBudgetOverSpent = false,
                spendingStatus = BudgetSpendingStatus.POSITIVE
            )
        return debugJsonHelper.buildResponse(
            mergedData.firstOrNull { it.apiEndpoint == "retail/pfm/v1/pfm/budgets/{budgetId} (PATCH)" },
            editedBudgetResponse,
            ApiRequestCodes.errorResponse
        )
    }

    override suspend fun getBudgetsMetaData(): Response<BaseResponse<BudgetMetaDataResponse>> {
        // The asset under code C is parsed before the merge, so the default payload exists even
        // when no debug entry matches.
        val budgetsMetaData = debugJsonHelper.parseObject(
            BudgetMetaDataResponse::class.java,
            debugJsonHelper.readAsset(ApiRequestCodes.C)
        )
        val mergedData =
            debugJsonHelper.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
        return debugJsonHelper.buildResponse(
            mergedData.firstOrNull { it.apiEndpoint == "retail/pfm/v1/pfm/budgets/metadata" },
            budgetsMetaData,
            ApiRequestCodes.errorResponse
        )

    }

    override suspend fun getBudgetTypesHistory(): Response<BaseResponse<List<BudgetTypeHistoryResponse>>> {
        // Same pattern as the metadata call, but it parses a list from the asset under code B.
        val budgetTypeHistory = debugJsonHelper.parseList(
            BudgetTypeHistoryResponse::class.java,
            debugJsonHelper.readAsset(ApiRequestCodes.B)
        )

        val mergedData =
            debugJsonHelper.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
        return debugJsonHelper.buildResponse(
            mergedData.firstOrNull { it.apiEndpoint == "retail/pfm/v1/pfm/budgets/budget-types-history" },
            budgetTypeHistory,
            ApiRequestCodes.errorResponse
        )
    }

    override suspend fun getBudgets(
        page: Int,
        startDate: String,
        endDate: String,
        reload: Boolean
    ): Response<BaseResponse<List<BudgetResponse>>> {

        // Read the budgets from the asset file
        val requestCode = when {
            // startDate and endDate are non-null Strings, so both null checks always pass. The
            // choice rests on reload alone: true reads asset A, and false reads asset D.
            startDate != null && endDate!= null && reload -> {ApiRequestCodes.A}
            else ->{ApiRequestCodes.D}
        }
        var budgetList = debugJsonHelper.parseList(
            BudgetResponse::class.java,
            debugJsonHelper.readAsset(requestCode)
        )
        // Only when reload is false are the asset dates replaced with the current period; a null
        // parsed list stays null because of the safe call.
        budgetList = if (!reload) {
            budgetList?.map { budget ->
                when (budget.budgetFrequency) {
                    BudgetFrequency.WEEKLY -> {
                        // with() stays inside the ISO week of today, so a Wednesday the 10th gives
                        // Monday the 8th to Sunday the 14th.
                        budget.copy(
                            budgetStartDate = LocalDate.now().with(DayOfWeek.MONDAY),
                            budgetEndDate = LocalDate.now().with(DayOfWeek.SUNDAY)
                        )
                    }

                    BudgetFrequency.MONTHLY -> {
                        val startDateM = LocalDate.now().withDayOfMonth(1)
                        // lengthOfMonth is taken from today's month, so a 30-day month yields day
                        // 1 to day 30.
                        val endDateM = LocalDate.now().withDayOfMonth(startDateM.lengthOfMonth())
                        budget.copy(
                            budgetStartDate = startDateM,
                            budgetEndDate = endDateM
                        )
                    }

                    BudgetFrequency.YEARLY -> {
                        val startDateY = LocalDate.now().withDayOfYear(1)
                        // lengthOfYear is 365 or 366, so the end is always the last day of the
                        // current year.
                        val endDateY = LocalDate.now().withDayOfYear(startDateY.lengthOfYear())
                        budget.copy(
                            budgetStartDate = startDateY,
                            budgetEndDate = endDateY
                        )
                    }
                }
            }
        } else {
            // With reload set, the budgets keep the dates from asset A unchanged.
            budgetList
        }

        // Merge debug data
        val mergedData =
            debugJsonHelper.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())

        // Update the API response and return the result
        return debugJsonHelper.buildResponse(
            mergedData.firstOrNull { it.apiEndpoint == "retail/pfm/v1/pfm/budgets" },
            budgetList,
            ApiRequestCodes.errorResponse
        )
    }


}
