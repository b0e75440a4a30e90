/*
 * Declares four suspend Retrofit calls against the insurance service: listing agreements, fetching
 * catalogue web links, and posting requests for agreement details and document URLs. Each returns
 * the raw Response wrapping a BaseResponse, and each carries its own EndpointCode.
 */
package app.accounts2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.minbank.models.aws.InsuranceAgreementResponse
import no.mivarex.minbank.models.aws.InsuranceCatalogueResponse
import no.mivarex.minbank.models.aws.InsuranceDetailsRequest
import no.mivarex.minbank.models.aws.InsuranceDetailsResponse
import no.mivarex.minbank.models.aws.InsuranceDocumentRequest
import no.mivarex.minbank.models.aws.InsuranceDocumentUrlResponse

interface InsuranceApi {

    @GET("retail/insurances-v2/v3/insurances-v2/agreements")
    @EndpointCode(code = "INL")
    suspend fun getInsuranceProducts(): Response<BaseResponse<InsuranceAgreementResponse>>

    /**
     * The screenName argument goes out as the page query parameter, so passing "overview" requests
     * .../web-links?page=overview.
     */
    @GET("retail/insurances-v2/v1/web-links")
    @EndpointCode(code = "INC")
    suspend fun getInsuranceCatalogue(
        @Query("page") screenName: String
    ): Response<BaseResponse<List<InsuranceCatalogueResponse>>>

    /**
     * Despite the get prefix this is a POST, so the agreement selection travels in the request
     * body rather than in the URL.
     */
    @POST("retail/insurances-v2/v3/insurances-v2/agreements/details")
    @EndpointCode(code = "IND")
    suspend fun getInsuranceDetails(
        @Body insuranceDetailRequest: InsuranceDetailsRequest
    ): Response<BaseResponse<InsuranceDetailsResponse>>

    @POST("retail/insurances-v2/v3/insurances-v2/agreements/document")
    @EndpointCode(code = "IAD")
    suspend fun getInsuranceDocumentUrl(
        @Body insuranceDocumentRequest: InsuranceDocumentRequest
    ): Response<BaseResponse<InsuranceDocumentUrlResponse>>
}
