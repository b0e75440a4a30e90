/*
 * Declares the Retrofit endpoints for payments: recipients, e-invoices, OCR validation rules,
 * utility lookups and fees, pending payments, domestic payments, transfers and standing orders.
 * Domestic payments and payment standing orders use an initiate call and then a confirm call that
 * takes an authorizationId path segment. Most methods return Response<BaseResponse<T>>. The two
 * pending-payment list calls return Response<PendingPaymentResponse> without the BaseResponse
 * wrapper, and getPaymentValidationRules allows a null BaseResponse. Path versions differ by
 * group, so a pending payment is read under v5 but deleted and edited under v4.
 */
package app.accounts2

import android.annotation.SuppressLint
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.NullableBodyResponse
import no.mivarex.minbank.models.aws.BankIdentifierResponse
import no.mivarex.minbank.models.aws.CreatePaymentStandingOrderRequest
import no.mivarex.minbank.models.aws.CreateRecurringTransferRequest
import no.mivarex.minbank.models.aws.CreateStandingOrderResponse
import no.mivarex.minbank.models.aws.DomesticInstantPaymentFeeRequest
import no.mivarex.minbank.models.aws.DomesticInstantPaymentFeeResponse
import no.mivarex.minbank.models.aws.DomesticPaymentConfirmRequest
import no.mivarex.minbank.models.aws.DomesticPaymentInitiateRequest
import no.mivarex.minbank.models.aws.DomesticPaymentInitiateResponse
import no.mivarex.minbank.models.aws.InvoicePaymentRequest
import no.mivarex.minbank.models.aws.InvoiceResponse
import no.mivarex.minbank.models.aws.InvoiceUrlResponse
import no.mivarex.minbank.models.aws.PaymentApproveResponse
import no.mivarex.minbank.models.aws.PaymentEditRequest
import no.mivarex.minbank.models.aws.PaymentUpdateResponse
import no.mivarex.minbank.models.aws.PaymentValidationRuleRequest
import no.mivarex.minbank.models.aws.PaymentValidationRulesResponse
import no.mivarex.minbank.models.aws.PendingPaymentResponse
import no.mivarex.minbank.models.aws.PendingPaymentResponseData
import no.mivarex.minbank.models.aws.RecipientRequest
import no.mivarex.minbank.models.aws.RecipientResponse
import no.mivarex.minbank.models.aws.RecurringPaymentApproveResponse
import no.mivarex.minbank.models.aws.StandingOrderEditRequest
import no.mivarex.minbank.models.aws.StandingOrderPaymentEditResponse
import no.mivarex.minbank.models.aws.StandingOrderPaymentInitiateResponse
import no.mivarex.minbank.models.aws.StandingOrderResponse
import no.mivarex.minbank.models.aws.TransferRequestV4
import no.mivarex.minbank.models.aws.TransferResponseV4
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation. Because most calls return a Response, HTTP error statuses
 * come back as values with a null body() and an errorBody() instead of being thrown.
 */
interface PaymentApi {

    /** Recipients api **/

    @NullableBodyResponse
    @POST("retail/payments/v1/recipients")
    suspend fun postRecipient(@Body recipientRequest: RecipientRequest): Response<BaseResponse<Any>>

    /**
     * Among the recipient calls, only this GET carries an EndpointCode; the POST, PATCH and DELETE
     * do not.
     */
    @GET("retail/payments/v1/recipients")
    @EndpointCode("PRG")
    suspend fun getRecipients(): Response<BaseResponse<List<RecipientResponse>>>

    /**
     * accountNumber picks the recipient in the path, and Retrofit URL-encodes it, so characters
     * such as spaces or slashes are escaped rather than splitting the path.
     */
    @NullableBodyResponse
    @DELETE("retail/payments/v1/recipients/{accountNumber}")
    suspend fun deleteRecipient(@Path("accountNumber") accountNumber: String): Response<BaseResponse<Any>>

    /**
     * PATCH reuses RecipientRequest, the same body type that postRecipient sends, with the target
     * chosen by the accountNumber path segment.
     */
    @NullableBodyResponse
    @PATCH("retail/payments/v1/recipients/{accountNumber}")
    suspend fun patchRecipient(@Path("accountNumber") accountNumber: String, @Body recipientRequest: RecipientRequest): Response<BaseResponse<Any>>

    /** Invoice api **/

    @NullableBodyResponse
    @POST("retail/payments/v3/payments/invoice")
    suspend fun postEInvoice(@Body invoicePaymentRequest: InvoicePaymentRequest,@Query("customerId") customerId: String?): Response<BaseResponse<Any>>

    /**
     * Kotlin defaults let callers omit arguments, and Retrofit drops any null query value. So
     * getEInvoices() requests invoices?refresh=false, while getEInvoices(customerId = "c1", page =
     * 2) requests invoices?refresh=false&customerId=c1&page=2.
     */
    @EndpointCode("GI")
    @GET("retail/payments/v3/invoices")
    suspend fun getEInvoices(
        @Query("refresh") forceRefresh: Boolean = false,
        @Query("customerId") customerId: String? = null,
        @Query("page") page: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("excludeOwn") excludeOwn: Boolean? = null
    ): Response<BaseResponse<List<InvoiceResponse>>>

    /**
     * customerId is nullable and is left out of the query when null, and einvoiceId is URL-encoded
     * into the path; deleteEInvoice below follows the same pattern.
     */
    @EndpointCode("IU")
    @GET("retail/payments/v3/invoices/{einvoiceId}/url")
    suspend fun getEInvoiceUrl(@Path("einvoiceId") einvoiceId: String, @Query("customerId") customerId: String?): Response<BaseResponse<InvoiceUrlResponse>>

    @NullableBodyResponse
    @DELETE("retail/payments/v3/invoices/{einvoiceId}")
    suspend fun deleteEInvoice(@Path("einvoiceId") einvoiceId: String,@Query("customerId") customerId: String?): Response<BaseResponse<Any>>

    /** Validation api **/

    @NullableBodyResponse
    @POST("retail/payments/v2/validation/accounts/ocr/rules")
    suspend fun getPaymentValidationRules(
        @Body paymentValidationRuleRequest: PaymentValidationRuleRequest
    ): Response<BaseResponse<PaymentValidationRulesResponse>?>

    /**
     * Retrieves a list of available bank identifiers.
     *
     * @return The response containing the list of bank identifiers.
     */
    @EndpointCode("PUBID")
    @GET("retail/payments/v1/utilities/bank-identifiers")
    suspend fun getBankIdentifiers(): Response<BaseResponse<List<BankIdentifierResponse>>>

    /**
     * Retrieves the fees for Domestic Instant Payments.
     *
     * @param instantPaymentFeeRequest The request for calculating fees.
     * @return The response containing the calculated fees.
     */
    @EndpointCode("PUDIF")
    @POST("retail/payments/v1/utilities/fee/calculate/domestic")
    suspend fun getDomesticInstantPaymentFees(
        @Body instantPaymentFeeRequest: DomesticInstantPaymentFeeRequest
    ): Response<BaseResponse<DomesticInstantPaymentFeeResponse>>

    /** Pending payments api **/

    @EndpointCode("PPL")
    @GET("retail/payments/v5/payments")
    suspend fun getPendingPayments(
        @Query("refresh") forceRefresh: Boolean
    ): Response<PendingPaymentResponse>

    /**
     * Marked NullableBodyResponse and typed BaseResponse<PaymentUpdateResponse>, the same type
     * that editPendingPayment returns. Both calls share the PPE code and the v4 path.
     */
    @EndpointCode("PPE")
    @NullableBodyResponse
    @DELETE("retail/payments/v4/payments/{paymentId}")
    suspend fun deletePendingPayment(
        @Path("paymentId") paymentId: String
    ): Response<BaseResponse<PaymentUpdateResponse>>

    /**
     * PUT sends PaymentEditRequest to the domestic sub-path under v4, while reads of the same
     * payment go through v5.
     */
    @EndpointCode("PPE")
    @PUT("retail/payments/v4/payments/domestic/{paymentId}")
    suspend fun editPendingPayment(
        @Path("paymentId") paymentId: String,
        @Body paymentEditRequest: PaymentEditRequest,
    ): Response<BaseResponse<PaymentUpdateResponse>>

    /**
     * Unlike the list calls, a single pending payment comes wrapped in BaseResponse.
     */
    @EndpointCode("PP")
    @GET("retail/payments/v5/payments/{paymentId}")
    suspend fun getPendingPayment(
        @Path("paymentId") paymentId: String
    ): Response<BaseResponse<PendingPaymentResponseData>>

    /**
     * Uses the same GET path and PPL code as getPendingPayments, narrowed by extra query
     * parameters that Retrofit adds in declaration order. paymentIds is one String, so several ids
     * must be joined by the caller. For example, ids "p1", account "a1" and refresh true give
     * payments?paymentIds=p1&accountNumber=a1&refresh=true.
     */
    @EndpointCode("PPL")
    @GET("retail/payments/v5/payments")
    suspend fun getPendingPaymentsFromIds(
        @Query("paymentIds") paymentIds: String,
        @Query("accountNumber") accountNumber: String,
        @Query("refresh") forceRefresh: Boolean,
    ): Response<PendingPaymentResponse>

    /**
     * First step of a domestic payment; postPaymentApprove then confirms under the same domestic
     * path, keyed by an authorizationId.
     */
    @EndpointCode(code = "PAI")
    @POST("retail/payments/v5/payments/domestic/initiate")
    suspend fun postDomesticPaymentInitiate(
        @Body payment: DomesticPaymentInitiateRequest
    ): Response<BaseResponse<DomesticPaymentInitiateResponse>>

    /**
     * Needs both the authorizationId path segment and a DomesticPaymentConfirmRequest body, and
     * Retrofit URL-encodes the segment.
     */
    @EndpointCode("PAA")
    @POST("retail/payments/v5/payments/domestic/{authorizationId}/confirm")
    suspend fun postPaymentApprove(
        @Path("authorizationId") authorizationId: String,
        @Body domesticPaymentConfirmRequest: DomesticPaymentConfirmRequest
    ): Response<BaseResponse<PaymentApproveResponse>>

    /** Payment transfer */

    @EndpointCode("T")
    @NullableBodyResponse
    @POST("retail/payments/v4/payments/transfer")
    suspend fun postTransfer(@Body transferRequest: TransferRequestV4): Response<BaseResponse<TransferResponseV4>>

    /** Standing orders */

    @EndpointCode("PST")
    @POST("retail/payments/v2/standing-orders/transfer")
    suspend fun postTransferStandingOrder(@Body request: CreateRecurringTransferRequest): Response<BaseResponse<CreateStandingOrderResponse>>

    /**
     * Starts a payment standing order under v3. Unlike postTransferStandingOrder above, it carries
     * no EndpointCode, and a separate confirm call follows it.
     */
    @POST("retail/payments/v3/standing-orders/payment/initiate")
    suspend fun postInitiatePaymentStandingOrder(@Body request: CreatePaymentStandingOrderRequest): Response<BaseResponse<StandingOrderPaymentInitiateResponse>>

    /**
     * The confirm sends no body, only the authorizationId path segment. SuppressLint affects
     * Android lint checks alone and does not change the request.
     */
    @SuppressLint("RetrofitUsage")
    @EndpointCode("PSOC")
    @POST("retail/payments/v3/standing-orders/payment/{authorizationId}/confirm")
    suspend fun postApprovePaymentStandingOrder(
        @Path("authorizationId") authorizationId: String
    ): Response<BaseResponse<RecurringPaymentApproveResponse>>

    /** Standing orders V2 */

    @GET("retail/payments/v2/standing-orders")
    suspend fun getStandingOrders(@Query("debitAccountNumber") debitAccountNumber: String): Response<BaseResponse<List<StandingOrderResponse>>>

    /**
     * Standing orders are listed by debitAccountNumber, but deleted and edited by agreementId in
     * the path.
     */
    @NullableBodyResponse
    @DELETE("retail/payments/v2/standing-orders/{agreementId}")
    suspend fun deleteStandingOrder(@Path("agreementId") agreementId: String): Response<BaseResponse<Any>>

    /**
     * The V2 and V3 edits send the same StandingOrderEditRequest with PUT. They differ only in
     * path version and in whether a typed StandingOrderPaymentEditResponse is returned.
     */
    @NullableBodyResponse
    @PUT("retail/payments/v2/standing-orders/{agreementId}")
    suspend fun editStandingOrderV2(@Path("agreementId") agreementId: String, @Body request: StandingOrderEditRequest): Response<BaseResponse<Any>>

    /** Standing orders V3 */

    @NullableBodyResponse
    @PUT("retail/payments/v3/standing-orders/{agreementId}")
    suspend fun editStandingOrderV3(@Path("agreementId") agreementId: String, @Body request: StandingOrderEditRequest): Response<BaseResponse<StandingOrderPaymentEditResponse>>
}
