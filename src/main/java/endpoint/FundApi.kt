package endpoint

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.funds.FundReturnsDataResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The fund returns endpoint that EquityRemoteSource calls with an id. The path follows the funds
 * holdings path of SavingsApi; the first commit does not give it.
 */
interface FundApi {

    @GET("retail/funds/v1/returns/{id}")
    suspend fun getFundReturns(@Path("id") id: String): Response<BaseResponse<FundReturnsDataResponse>>
}
