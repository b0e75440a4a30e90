package endpoint

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.equities.EquityAccountsWithHoldingsResponse
import no.mivarex.common.data.entity.response.equities.EquityHoldingsResponse
import retrofit2.Response
import retrofit2.http.GET

/**
 * The equities endpoints that EquityRemoteSource calls (equity accounts with their holdings, and
 * the holdings by equity). The paths follow the funds holdings path of SavingsApi; the first
 * commit does not give them.
 */
interface EquityApi {

    @GET("retail/equities/v1/accounts")
    suspend fun getEquityAccountsWithHoldings(): Response<BaseResponse<EquityAccountsWithHoldingsResponse>>

    @GET("retail/equities/v1/holdings")
    suspend fun getEquityHoldings(): Response<BaseResponse<EquityHoldingsResponse>>
}
