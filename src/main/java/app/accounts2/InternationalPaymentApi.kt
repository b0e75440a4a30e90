/*
 * Declares the Retrofit calls for international payments. They cover the account fields a country
 * and currency need, saved recipients, declaration codes, supported countries, activation status,
 * IBAN details and payment initiation. Recipients are created and changed with the same
 * InternationalRecipientRequest body. A recipient id goes in the path for read, patch and delete.
 * Every call is a suspend function returning a Response, so HTTP error statuses arrive as a
 * non-successful Response rather than as a thrown HTTP exception.
 */
package app.accounts2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.NullableBodyResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalAccountFieldsResponse
import no.mivarex.minbank.models.aws.brirozo.TalvoVoStatusResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalCountrySupportedResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalDeclarationCodesResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalIbanDetailsResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalPaymentInitiateRequest
import no.mivarex.minbank.models.aws.brirozo.InternationalPaymentInitiateResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientPatchResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientPostResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientRequest
import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientsItemResponse

interface InternationalPaymentApi {

    /**
     * Both codes are sent as query parameters, so countryCode=SE with currencyCode=SEK produces
     * ?countryCode=SE&currencyCode=SEK. The reply is a list of InternationalAccountFieldsResponse
     * entries for that pair.
     */
    @GET("retail/international-payments/v1/recipient/account/fields")
    @EndpointCode(code = "IPRAF")
    suspend fun getAccountDetails(
        @Query("countryCode") countryCode: String,
        @Query("currencyCode") currencyCode: String
    ): Response<BaseResponse<List<InternationalAccountFieldsResponse>>>

    @POST("retail/international-payments/v1/recipients")
    @EndpointCode(code = "IPRP")
    suspend fun postRecipient(
        @Body recipientRequest: InternationalRecipientRequest
    ): Response<BaseResponse<InternationalRecipientPostResponse>>

    @GET("retail/international-payments/v1/recipients/{recipientId}")
    @EndpointCode(code = "IPRGI")
    suspend fun getRecipient(
        @Path("recipientId") recipientId: String
    ): Response<BaseResponse<InternationalRecipientResponse>>

    /**
     * Sends the full InternationalRecipientRequest to the recipient's path, the same type
     * postRecipient uses to create one. Retrofit URL-encodes the recipientId.
     */
    @PATCH("retail/international-payments/v1/recipients/{recipientId}")
    @NullableBodyResponse
    @EndpointCode(code = "IPRPC")
    suspend fun patchRecipient(
        @Path("recipientId") recipientId: String,
        @Body recipientRequest: InternationalRecipientRequest,
    ): Response<BaseResponse<InternationalRecipientPatchResponse>>

    /**
     * Returns Response<Unit>, so no body is mapped and the outcome is read only from the status
     * code and headers.
     */
    @DELETE("retail/international-payments/v1/recipients/{recipientId}")
    @NullableBodyResponse
    @EndpointCode(code = "IPRD")
    suspend fun deleteRecipient(
        @Path("recipientId") recipientId: String
    ): Response<Unit>

    @GET("retail/international-payments/v1/recipients")
    @EndpointCode(code = "IPRGL")
    suspend fun getRecipients(): Response<BaseResponse<List<InternationalRecipientsItemResponse>>>

    @GET("retail/international-payments/v1/declarationCodes")
    @EndpointCode(code = "IPDCG")
    suspend fun getDeclarationCodes(): Response<BaseResponse<InternationalDeclarationCodesResponse>>

    @GET("retail/international-payments/v1/countries/supported")
    @EndpointCode(code = "IPCS")
    suspend fun getSupportedCountries(): Response<BaseResponse<List<InternationalCountrySupportedResponse>>>

    @GET("retail/international-payments/v1/status")
    @EndpointCode(code = "IPASG")
    suspend fun getActivationStatus(): Response<BaseResponse<TalvoVoStatusResponse>>

    @POST("retail/international-payments/v1/initiate")
    @EndpointCode(code = "IPAIP")
    suspend fun postPaymentInitiate(
        @Body request: InternationalPaymentInitiateRequest
    ): Response<BaseResponse<InternationalPaymentInitiateResponse>>

    /**
     * The IBAN is a path segment and is URL-encoded. An IBAN typed with spaces would therefore be
     * sent with %20 in the path unless the spaces are stripped first.
     */
    @GET("retail/international-payments/v1/iban/{iban}/details")
    @EndpointCode(code = "IPID")
    suspend fun getIbanDetails(
        @Path("iban") iban: String
    ): Response<BaseResponse<InternationalIbanDetailsResponse>>
}
