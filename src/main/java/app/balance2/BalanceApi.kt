/*
 * Declares one Retrofit suspend call that GETs the widget balances path and returns a list of
 * WidgetBalanceResponse inside BaseResponse.
 */
package app.balance2

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.widgetbalance.WidgetBalanceResponse
import retrofit2.Response
import retrofit2.http.GET

interface BalanceApi {
    @GET("retail/accounts/v2/accounts/widget/balances")
    @EndpointCode("AWBG")
    suspend fun getWidgetBalances(): Response<BaseResponse<List<WidgetBalanceResponse>>>
}
