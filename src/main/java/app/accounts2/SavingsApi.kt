/*
 * Declares Retrofit endpoints for the savings overview, savings account filter settings, savings
 * accounts and fund holdings. A v1 set lives under retail/savings/ and a v2 set under
 * retail/savings-v2/. Filter settings are read with GET and written back with POST or PUT on one
 * path, all using SavingAccountsFilterResponse.
 */
package app.accounts2

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.minbank.models.aws.SavingAccountsFilterResponse
import no.mivarex.minbank.models.aws.SavingAccountsResponse
import no.mivarex.minbank.models.aws.SavingAccountsResponseV2
import no.mivarex.minbank.models.aws.SavingFundsResponse
import no.mivarex.minbank.models.aws.SavingsOverviewResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface SavingsApi {

    @EndpointCode(code = "SAO")
    @GET("retail/savings/v1/savings/overview")
    suspend fun getSavingsOverview(): Response<BaseResponse<SavingsOverviewResponse>>

    @EndpointCode(code = "SAO_AFG")
    @GET("retail/savings/v1/savings/accounts/settings")
    suspend fun getSavingAccountFilter(): Response<BaseResponse<SavingAccountsFilterResponse>>

    /**
     * The body type is the one getSavingAccountFilter returns, so a fetched filter can be changed
     * and sent back as is.
     */
    @EndpointCode(code = "SAO_FPO")
    @POST("retail/savings/v1/savings/accounts/settings")
    suspend fun postSavingAccountFilter(@Body request: SavingAccountsFilterResponse): Response<BaseResponse<Any>>

    @EndpointCode(code = "SAO_FPU")
    @PUT("retail/savings/v1/savings/accounts/settings")
    suspend fun putSavingAccountFilter(@Body request: SavingAccountsFilterResponse): Response<BaseResponse<Any>>

    @EndpointCode(code = "SAO_ACC")
    @GET("retail/savings/v1/savings/accounts")
    suspend fun getSavingAccounts(): Response<BaseResponse<SavingAccountsResponse>>

    /**
     * Returns the same SavingsOverviewResponse as the v1 call but needs a customerProgram query
     * value. getSavingAccountsV2 shares the SAO_ACC code with the v1 accounts call.
     */
    @EndpointCode(code = "SAOV")
    @GET("retail/savings-v2/v1/overview")
    suspend fun getSavingsOverviewV2(@Query("customerProgram") customerProgram: String): Response<BaseResponse<SavingsOverviewResponse>>

    @EndpointCode(code = "SAO_ACC")
    @GET("retail/savings-v2/v1/accounts")
    suspend fun getSavingAccountsV2(): Response<BaseResponse<SavingAccountsResponseV2>>

    @EndpointCode(code = "SAO_FL")
    @GET("retail/funds/v1/holdings")
    suspend fun getSavingFunds(): Response<BaseResponse<SavingFundsResponse>>
}
