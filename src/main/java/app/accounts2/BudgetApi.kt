package app.accounts2

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.NullableBodyResponse
import no.mivarex.minbank.models.aws.BudgetCreateRequest
import no.mivarex.minbank.models.aws.BudgetCreateResponse
import no.mivarex.minbank.models.aws.BudgetEditRequest
import no.mivarex.minbank.models.aws.BudgetEditResponse
import no.mivarex.minbank.models.aws.BudgetMetaDataResponse
import no.mivarex.minbank.models.aws.BudgetResponse
import no.mivarex.minbank.models.aws.BudgetTypeHistoryResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * None of these calls throws on a non-2xx status; each returns a Response to inspect. getBudgets
 * sends all four queries on every call, since none is nullable. getBudgets and editBudget share
 * the endpoint code "BUDGET", while create, delete, metadata and history each have their own.
 * deleteBudget goes to retail/budgets/v1/budgets, while the other calls sit under
 * retail/pfm/v1/pfm/budgets. Retrofit URL-encodes the budgetId path value.
 */
interface BudgetApi {
    /**
     * Retrieves the user's budgets.
     * @param pageSize Page size.
     * @param budgetType Budget type.
     * @param budgetTypeCode Budget type code.
     * @param includeHistory Query parameter to also get historical budgets.
     * @return The list of user's budgets
     */
    @EndpointCode(code = "BUDGET")
    @GET("retail/pfm/v1/pfm/budgets")
    suspend fun getBudgets(
        @Query("pageSize") pageSize: Int,
        @Query("budgetType") budgetType: String,
        @Query("budgetTypeCode") budgetTypeCode: String,
        @Query("includeHistory") includeHistory: Boolean,
    ): Response<BaseResponse<List<BudgetResponse>>>

    /**
     * Retrieves budgets metadata.
     * @return The budgets metadata.
     */
    @EndpointCode(code = "BUDGET_META")
    @GET("retail/pfm/v1/pfm/budgets/metadata")
    suspend fun getBudgetsMetaData(
    ): Response<BaseResponse<BudgetMetaDataResponse>>

    /**
     * Updates a budget with the provided details.
     * @param budgetId Budget code.
     * @param budgetEditRequest Updated data.
     * @return The updated budget.
     */
    @EndpointCode("BUDGET")
    @PATCH("retail/pfm/v1/pfm/budgets/{budgetId}")
    suspend fun editBudget(
        @Path("budgetId") budgetId: String,
        @Body budgetEditRequest: BudgetEditRequest,
    ): Response<BaseResponse<BudgetEditResponse>>

    /**
     * Delete a budget with the provided details.
     * @param budgetId Budget code.
     */
    @EndpointCode("BUDGET_DELETE")
    @NullableBodyResponse
    @DELETE("retail/budgets/v1/budgets/{budgetId}")
    suspend fun deleteBudget(
        @Path("budgetId") budgetId: String
    ): Response<BaseResponse<Any>>

    /**
     * Creates a budget using the provided request body information.
     * @param budgetCreateRequest User's budget to be saved.
     * @return The created budget.
     */
    @EndpointCode("BUDGET_CREATE")
    @POST("retail/pfm/v1/pfm/budgets")
    suspend fun postBudget(
        @Body budgetCreateRequest: BudgetCreateRequest
    ): Response<BaseResponse<BudgetCreateResponse>>

    /**
     * Retrieves the history of changes for the user's budget types.
     *
     * @return The budget types history data.
     */
    @EndpointCode("BUDGET_HISTORY")
    @GET("retail/pfm/v1/pfm/budgets/budget-types-history")
    suspend fun getBudgetTypesHistory(
    ): Response<BaseResponse<List<BudgetTypeHistoryResponse>>>
}
