/*
 * Declares Retrofit suspend endpoints for listing products, fetching terms for a product type,
 * submitting an eligibility check, polling its result and opening an account. Each call returns a
 * Retrofit Response that wraps a BaseResponse, so callers get the HTTP status and the parsed body
 * together. ResourceProductApi implements the same contract, so the two can be swapped.
 */
package app.products

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.DataSourceCache
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.NullableBodyResponse
import no.mivarex.common.data.entity.response.products.OpenAccountRequest
import no.mivarex.common.data.entity.response.products.OpenAccountResponse
import no.mivarex.common.data.entity.response.products.ProductEligibilityRequest
import no.mivarex.common.data.entity.response.products.ProductEligibilityResponse
import no.mivarex.common.data.entity.response.products.ProductsResponse
import no.mivarex.common.data.entity.response.products.TermsAndConditionsResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ProductApi {

    @GET("retail/products/v2/products")
    @EndpointCode("OAFAP")
    @DataSourceCache
    suspend fun getProducts(): Response<BaseResponse<ProductsResponse>>

    /**
     * The productType value is sent as a query parameter, so SAVINGS requests
     * retail/products/v1/conditions?productType=SAVINGS.
     */
    @GET("retail/products/v1/conditions")
    @EndpointCode("OAFC")
    @DataSourceCache
    suspend fun getTermsAndCondition(
        @Query("productType")
        productType: String
    ): Response<BaseResponse<TermsAndConditionsResponse>>

    /**
     * The body is typed Any?, so callers cannot rely on a typed payload from this POST. The typed
     * eligibility result comes only from getPollingProductEligibility.
     */
    @POST("retail/onboarding-workflow/v1/onboarding/product-post-eligibility")
    @EndpointCode("OWPE")
    @NullableBodyResponse
    suspend fun postProductEligibility(
        @Body productEligibilityRequest: ProductEligibilityRequest
    ): Response<BaseResponse<Any?>>

    @GET
    @EndpointCode("OWPPE")
    suspend fun getPollingProductEligibility(@Url pollUrl: String): Response<BaseResponse<ProductEligibilityResponse?>>

    /**
     * This POST sends openAccountRequest as the JSON body and expects an OpenAccountResponse
     * inside BaseResponse.
     */
    @POST("retail/accounts/v2/accounts")
    @EndpointCode("OAC")
    suspend fun postOpenAccount(
        @Body openAccountRequest: OpenAccountRequest
    ): Response<BaseResponse<OpenAccountResponse>>
}
