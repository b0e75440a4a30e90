/*
 * Declares the Retrofit calls for starting an open-banking payment through a provider and then
 * reading that payment's status. Both are suspend functions that return the raw Response, so
 * callers check the HTTP status before unwrapping the BaseResponse payload.
 */
package app.accounts2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.minbank.models.aws.ExternalPaymentInitiateRequest
import no.mivarex.minbank.models.aws.ExternalPaymentInitiateResponse
import no.mivarex.minbank.models.aws.ExternalPaymentStatusResponse

interface ExternalPaymentApi {

    @POST("retail/paymentsopenbanking/v1/providers/{providerId}/payments")
    @EndpointCode(code = "EPAI")
    suspend fun postExternalPayment(
        @Path("providerId") providerId: String,
        @Body payment: ExternalPaymentInitiateRequest,
    ): Response<BaseResponse<ExternalPaymentInitiateResponse>>

    /**
     * Status is read from a v2 path while initiation uses v1. Retrofit URL-encodes the provider id
     * and the payment id into the path.
     */
    @GET("retail/paymentsopenbanking/v2/providers/{providerId}/payments/{paymentId}/status")
    suspend fun getExternalPaymentStatus(
        @Path("providerId") providerId: String,
        @Path("paymentId") paymentId: String
    ): Response<BaseResponse<ExternalPaymentStatusResponse>>
}
