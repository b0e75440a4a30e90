/*
 * Declares agreement and e-invoice endpoints as a Retrofit interface, covering direct debit and
 * main-invoice agreements, invoice forwards, invoice issuers and their blocking, across-bank
 * consent, and direct debit agreements and consent at other banks. Each suspend method is one HTTP
 * request, whose URL Retrofit builds from the relative path plus any path and query parameters,
 * deserializing the body into the declared type. Calls return Response rather than throwing on
 * HTTP error statuses. Callers therefore check the status and then read either the BaseResponse
 * envelope or, for ResponseBody methods, the raw bytes. No state is shared between methods and no
 * call order is enforced here.
 */
package app.accounts2

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.NullableBodyResponse
import no.mivarex.minbank.models.aws.ActivateAgreementRequest
import no.mivarex.minbank.models.aws.AgreementSearchCriteria
import no.mivarex.minbank.models.aws.AgreementStatusReponse
import no.mivarex.minbank.models.aws.AgreementStatusUpdateRequest
import no.mivarex.minbank.models.aws.AvtalegiroProposalResponse
import no.mivarex.minbank.models.aws.AvtalegiroProviderResponse
import no.mivarex.minbank.models.aws.CreateAvtalegiroAgreementRequest
import no.mivarex.minbank.models.aws.CreateAvtalegiroResponse
import no.mivarex.minbank.models.aws.DirectDebitAgreementMoveRequest
import no.mivarex.minbank.models.aws.DirectDebitDetailsResponse
import no.mivarex.minbank.models.aws.DirectDebitEditRequest
import no.mivarex.minbank.models.aws.DirectDebitEditResponse
import no.mivarex.minbank.models.aws.DirectDebitOtherBanksAgreementMoveResponse
import no.mivarex.minbank.models.aws.DirectDebitOtherBanksAgreementResponse
import no.mivarex.minbank.models.aws.DirectDebitOtherBanksConsentResponse
import no.mivarex.minbank.models.aws.DirectDebitOtherBanksConsentSignCallbackResponse
import no.mivarex.minbank.models.aws.DirectDebitOtherBanksConsentSignInitResponse
import no.mivarex.minbank.models.aws.DirectDebitResponse
import no.mivarex.minbank.models.aws.InvoiceExternalBankConsentResponse
import no.mivarex.minbank.models.aws.InvoiceForwardRequest
import no.mivarex.minbank.models.aws.InvoiceForwardUpdateRequest
import no.mivarex.minbank.models.aws.InvoiceForwardsResponse
import no.mivarex.minbank.models.aws.InvoiceIssuerHistoryResponse
import no.mivarex.minbank.models.aws.InvoiceIssuerResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentsAgreementApi {
    /**
     * The detail, PUT and DELETE methods below address a single agreement by appending its
     * objectId to this same direct-debit path.
     */
    @EndpointCode(code = "PADDG")
    @GET("retail/paymentsagreement/v2/agreements/direct-debit")
    suspend fun getDirectDebitAgreements(): Response<BaseResponse<List<DirectDebitResponse>>>

    @EndpointCode(code = "PADDDG")
    @GET("retail/paymentsagreement/v2/agreements/direct-debit/{objectId}")
    suspend fun getDirectDebitAgreementsDetails(
        @Path("objectId") objectId: String
    ): Response<BaseResponse<DirectDebitDetailsResponse>>

    /**
     * Reads the main-invoice collection. The PATCH, PUT and DELETE methods on
     * main-invoice/{objectId} then act on a single entry of it.
     */
    @EndpointCode(code = "PAMIG")
    @GET(value = "retail/paymentsagreement/v2/agreements/main-invoice")
    suspend fun getAgreementStatusList(): Response<BaseResponse<List<AgreementStatusReponse>>>

    /**
     * On the main-invoice path, activation is a PATCH with an ActivateAgreementRequest body, a
     * status update is a PUT, and deactivation is a DELETE.
     */
    @EndpointCode(code = "PAMIP")
    @NullableBodyResponse
    @PATCH("retail/paymentsagreement/v2/agreements/main-invoice/{objectId}")
    suspend fun patchActivateAgreement(
        @Path("objectId") objectId: String,
        @Body request: ActivateAgreementRequest,
    ): Response<BaseResponse<Any>>

    @EndpointCode(code = "PADDP")
    @POST("retail/paymentsagreement/v2/agreements/direct-debit")
    suspend fun postCreateDirectDebitAgreement(
        @Body request: CreateAvtalegiroAgreementRequest
    ): Response<BaseResponse<CreateAvtalegiroResponse>>

    @EndpointCode(code = "PADDD")
    @DELETE("retail/paymentsagreement/v2/agreements/direct-debit/{objectId}")
    @NullableBodyResponse
    suspend fun deleteDirectDebitAgreement(
        @Path("objectId") objectId: String
    ): Response<BaseResponse<Any>>

    @EndpointCode(code = "PADDPU")
    @PUT("retail/paymentsagreement/v2/agreements/direct-debit/{objectId}")
    suspend fun putDirectDebitAgreement(
        @Path("objectId") objectId: String,
        @Body request: DirectDebitEditRequest
    ): Response<BaseResponse<DirectDebitEditResponse>>

    /**
     * The reply here is the raw ResponseBody, which Retrofit does not parse. As with any OkHttp
     * ResponseBody, the caller must close it after reading.
     */
    @EndpointCode(code = "PAMIPU")
    @NullableBodyResponse
    @PUT("retail/paymentsagreement/v2/agreements/main-invoice/{objectId}")
    suspend fun putAgreementStatusUpdate(
        @Path("objectId") objectId: String,
        @Body request: AgreementStatusUpdateRequest
    ): Response<ResponseBody>

    @EndpointCode(code = "PAMID")
    @DELETE("retail/paymentsagreement/v2/agreements/main-invoice/{objectId}")
    @NullableBodyResponse
    suspend fun deleteDeactivateAgreement(
        @Path("objectId") objectId: String,
    ): Response<BaseResponse<Any>>

    /**
     * Listing, creating and updating forwards all return InvoiceForwardsResponse, so a create or
     * update returns the same shape as the list.
     */
    @EndpointCode(code = "IFL")
    @GET(value = "retail/einvoice/v1/einvoices/forwards")
    suspend fun getInvoiceForwards(): Response<BaseResponse<InvoiceForwardsResponse>>

    @EndpointCode(code = "IFC")
    @POST(value = "retail/einvoice/v1/einvoices/forwards")
    suspend fun postCreateInvoiceForwards(
        @Body request: InvoiceForwardRequest,
    ): Response<BaseResponse<InvoiceForwardsResponse>>

    /**
     * The URL placeholder is {id} while the Kotlin parameter is objectId. Retrofit binds by the
     * annotation value, so the annotation must keep matching the path, whatever the parameter is
     * called.
     */
    @EndpointCode(code = "IFU")
    @PUT(value = "retail/einvoice/v1/einvoices/forwards/{id}")
    suspend fun putUpdateInvoiceForward(
        @Path("id") objectId: String,
        @Body request: InvoiceForwardUpdateRequest
    ): Response<BaseResponse<InvoiceForwardsResponse>>

    /**
     * customerId travels as a query parameter on every issuer call, including history, block and
     * unblock. issuerId is added as a path segment wherever a single issuer is addressed.
     */
    @EndpointCode(code = "PAIIG")
    @GET("retail/paymentsagreement/v3/agreements/invoice/issuers")
    suspend fun getInvoiceIssuers(
        @Query("customerId") customerId: String,
    ): Response<BaseResponse<List<InvoiceIssuerResponse>>>

    @EndpointCode(code = "PAIIHG")
    @GET("retail/paymentsagreement/v3/agreements/invoice/issuers/{issuerId}/history")
    suspend fun getInvoiceIssuerHistory(
        @Path("issuerId") issuerId: String,
        @Query("customerId") customerId: String,
    ): Response<BaseResponse<List<InvoiceIssuerHistoryResponse>>>

    /**
     * The across-bank consent is created, removed and read with POST, DELETE and GET on one path,
     * with no body or parameters. Only the GET parses a reply, and its payload type is nullable,
     * so a missing consent can arrive as null.
     */
    @EndpointCode(code = "IEBCP")
    @POST("retail/einvoice/v1/einvoices/acrossbank-consent")
    @NullableBodyResponse
    suspend fun postInvoiceExternalBankConsent(): Response<ResponseBody>

    @EndpointCode(code = "IEBCD")
    @DELETE("retail/einvoice/v1/einvoices/acrossbank-consent")
    @NullableBodyResponse
    suspend fun deleteInvoiceExternalBankConsent(): Response<ResponseBody>

    @EndpointCode(code = "IEBCG")
    @GET("retail/einvoice/v1/einvoices/acrossbank-consent")
    suspend fun getInvoiceExternalBankConsent(): Response<BaseResponse<InvoiceExternalBankConsentResponse?>>

    /**
     * Blocking and unblocking an issuer use the same path and parameters and differ only by verb:
     * POST blocks and DELETE unblocks.
     */
    @POST("retail/paymentsagreement/v3/agreements/invoice/issuers/blocked/{issuerId}")
    @EndpointCode(code = "PAIIBP")
    @NullableBodyResponse
    suspend fun invoiceIssuerBlock(
        @Path("issuerId") issuerId: String,
        @Query("customerId") customerId: String,
    ): Response<BaseResponse<Any>>

    @DELETE("retail/paymentsagreement/v3/agreements/invoice/issuers/blocked/{issuerId}")
    @EndpointCode(code = "PAIIBD")
    @NullableBodyResponse
    suspend fun invoiceIssuerUnblock(
        @Path("issuerId") issuerId: String,
        @Query("customerId") customerId: String,
    ): Response<BaseResponse<Any>>

    /**
     * None of the other-banks consent endpoints takes a request body or parameters. sign-init and
     * sign-callback are separate POSTs, and the callback and GET replies allow a null payload.
     */
    @EndpointCode(code = "PADDOBCSIP")
    @POST("retail/paymentsagreement/v2/agreements/direct-debit/other-banks/consent/sign-init")
    suspend fun postDirectDebitOtherBanksConsentSignInit(): Response<BaseResponse<DirectDebitOtherBanksConsentSignInitResponse>>

    @EndpointCode(code = "PADDOBCSCP")
    @POST("retail/paymentsagreement/v2/agreements/direct-debit/other-banks/consent/sign-callback")
    suspend fun postDirectDebitOtherBanksConsentSignCallback(): Response<BaseResponse<DirectDebitOtherBanksConsentSignCallbackResponse?>>

    @EndpointCode(code = "PADDOBCG")
    @GET("retail/paymentsagreement/v2/agreements/direct-debit/other-banks/consent")
    suspend fun getDirectDebitOtherBanksConsent(): Response<BaseResponse<DirectDebitOtherBanksConsentResponse?>>

    @EndpointCode(code = "PADDOBCD")
    @DELETE("retail/paymentsagreement/v2/agreements/direct-debit/other-banks/consent")
    @NullableBodyResponse
    suspend fun deleteDirectDebitOtherBanksConsent(): Response<ResponseBody>

    @EndpointCode(code = "PADDOBMP")
    @POST("retail/paymentsagreement/v2/agreements/direct-debit/other-banks/move")
    suspend fun postDirectDebitOtherBanksAgreementMove(
        @Body request: DirectDebitAgreementMoveRequest,
    ): Response<BaseResponse<DirectDebitOtherBanksAgreementMoveResponse>>

    @EndpointCode(code = "PADDOBG")
    @GET(value = "retail/paymentsagreement/v2/agreements/direct-debit/other-banks")
    suspend fun getDirectDebitOtherBanksAgreements(): Response<BaseResponse<List<DirectDebitOtherBanksAgreementResponse>>>

    /**
     * Unlike the other methods, this call and the proposals call carry no EndpointCode. Retrofit
     * omits any query parameter whose value is null, so callers send only the filters they set.
     * searchCriteria is turned into text by Retrofit's string converter, which falls back to
     * toString.
     */
    @GET(value = "retail/paymentsagreement/v2/agreement-providers/direct-debit")
    suspend fun getAvtalegiroProviders(
        @Query("searchCriteria") searchCriteria: AgreementSearchCriteria?,
        @Query("name") name: String?,
        @Query("accountNumber") accountNumber: String?
    ): Response<BaseResponse<List<AvtalegiroProviderResponse>?>>

    /**
     * The list inside the envelope is nullable, so a reply may carry null where an empty list
     * would otherwise be.
     */
    @GET(value = "retail/paymentsagreement/v2/agreement-proposals/direct-debit")
    suspend fun getAvtalegiroProposals(): Response<BaseResponse<List<AvtalegiroProposalResponse>?>>
}
