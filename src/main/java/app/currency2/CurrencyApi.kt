/*
 * Declares the currency endpoints as a Retrofit service; each suspend call returns the raw
 * Response wrapping a BaseResponse list, and ApiCallExecutorImpl attaches the EndpointCode value
 * to errors.
 */
package app.currency2

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.currency.CurrencyRateResponse
import no.mivarex.common.data.entity.response.currency.CurrencyResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CurrencyApi {
    // get currency
    @GET("retail/currency/v1/list")
    @EndpointCode(code = "CLG")
    suspend fun getCurrencies(): Response<BaseResponse<List<CurrencyResponse>>>

    // get currency rates
    @GET("retail/currency/v1/rates")
    @EndpointCode(code = "CRG")
    suspend fun getCurrencyRates(
        @Query("targetCurrency") targetCurrency: String?,
    ): Response<BaseResponse<List<CurrencyRateResponse>>>
}
