/*
 * Declares the invoice-scan calls: posting a document request, posting a predictions request,
 * uploading raw file bytes with a PUT, and posting feedback. Unlike most calls in this package,
 * none of these methods carries an EndpointCode.
 */
package app.accounts2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Url

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.NullableBodyResponse
import no.mivarex.minbank.models.aws.QuasaLioFeedbackRequest
import no.mivarex.minbank.models.aws.QuasaLioInfoRequest
import no.mivarex.minbank.models.aws.QuasaLioInfoResponse
import no.mivarex.minbank.models.aws.QuasaLioPredictionsResponse
import no.mivarex.minbank.models.aws.QuasaLioResultRequest

import okhttp3.RequestBody

interface QuasaLioApi {

    @POST("retail/invoice-scan/v3/documents")
    suspend fun postQuasaLioInfo(
        @Body file: QuasaLioInfoRequest,
    ): Response<BaseResponse<QuasaLioInfoResponse>>

    @POST("retail/invoice-scan/v3/predictions")
    suspend fun postQuasaLioResult(
        @Body file: QuasaLioResultRequest,
    ): Response<BaseResponse<QuasaLioPredictionsResponse>>

    /**
     * The PUT goes to whatever url is passed, replacing the base URL; a relative value is resolved
     * against the base URL. The RequestBody is sent as-is, and every entry of headers is added to
     * the request.
     */
    @NullableBodyResponse
    @PUT
    suspend fun putQuasaLioFile(
        @Url url: String,
        @Body file: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<BaseResponse<Any?>>

    @NullableBodyResponse
    @POST("retail/invoice-scan/v3/feedback")
    suspend fun sendQuasaLioPaymentInfo(
        @Body quasaLioFeedbackRequestData: QuasaLioFeedbackRequest
    ): Response<BaseResponse<Any?>>
}
