/*
 * Declares the retail Retrofit endpoints for transactions, receipts, search, vehicle loans,
 * teasers, voting, promotions and letters, all as suspend functions returning a Retrofit Response.
 * All but downloadReceipt wrap their payload in BaseResponse. Methods taking @Url have no fixed
 * path, so the caller supplies the whole address and Retrofit resolves it against the base URL
 * only when it is relative.
 */
package app.accounts2

import java.io.InputStream
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.NullableBodyResponse
import no.mivarex.minbank.models.aws.AccountTransactionDetailResponse
import no.mivarex.minbank.models.aws.AccountTransactionResponse
import no.mivarex.minbank.models.aws.DownloadUrlResponse
import no.mivarex.minbank.models.aws.FilterSearchRequest
import no.mivarex.minbank.models.aws.FilterSearchResponse
import no.mivarex.minbank.models.aws.WellaRelLetter
import no.mivarex.minbank.models.aws.PromotionsFeedbackRequest
import no.mivarex.minbank.models.aws.PromotionsRequest
import no.mivarex.minbank.models.aws.PromotionsResponse
import no.mivarex.minbank.models.aws.ReceiptDownloadRequest
import no.mivarex.minbank.models.aws.ReceiptPollingResponse
import no.mivarex.minbank.models.aws.ReceiptPreSignResponse
import no.mivarex.minbank.models.aws.ReceiptUploadRequest
import no.mivarex.minbank.models.aws.TeaserResponse
import no.mivarex.minbank.models.aws.TransactionShareRequest
import no.mivarex.minbank.models.aws.TransactionShareResponse
import no.mivarex.minbank.models.aws.VehicleInfoResponse
import no.mivarex.minbank.models.aws.VehicleLoanDetailsResponse
import no.mivarex.minbank.models.aws.VehicleLoanResponse
import no.mivarex.minbank.models.aws.VotingUrlResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface RetailApi {
	/**
	 * Retrofit leaves a null page out of the query string, while pageSize is always sent.
	 */
	@GET("retail/transactions/v1/{accountIdentifier}/transactions")
	@EndpointCode(code = "TL")
	suspend fun getAccountTransactionList(
		@Path("accountIdentifier") accountIdentifier: String,
		@Query("providerType") providerType: String,
		@Query("providerId") providerId: String,
		@Query("page") page: Int?,
		@Query("pageSize") pageSize: Int
	): Response<BaseResponse<List<AccountTransactionResponse>>>

	@GET
	suspend fun getAccountTransactionListDynamic(
		@Url nextUrl: String
	): Response<BaseResponse<List<AccountTransactionResponse>>>

	/**
	 * The parameters run transactionId first and accountIdentifier second, the reverse of their
	 * order in the path, so positional callers must follow this order.
	 */
	@GET("retail/transactions/v1/{accountIdentifier}/transactions/{transactionId}")
	@EndpointCode(code = "TD")
	suspend fun getAccountTransactionDetails(
		@Path("transactionId") transactionId: String,
		@Path("accountIdentifier") accountIdentifier: String,
		@Query("providerType") providerType: String,
		@Query("providerId") providerId: String,
		@Query("viewType") viewType: String
	): Response<BaseResponse<AccountTransactionDetailResponse>>

	@POST("retail/pfm-v2/v1/receipt/share")
	@EndpointCode(code = "PTSH")
	suspend fun postTransactionShare(
		@Body shareRequest: TransactionShareRequest
	): Response<BaseResponse<TransactionShareResponse>>

	/**
	 * The signed URL is fetched as given. The body comes back as a raw InputStream rather than a
	 * BaseResponse, so reading it falls to the caller.
	 */
	@GET
	@EndpointCode(code = "RD")
	suspend fun downloadReceipt(
		@Url signedUrl: String
	): Response<InputStream>

	/**
	 * Posts the same FilterSearchRequest as postFilterSearch, but to a full URL, and adds no
	 * pageSize, index or view query here.
	 */
	@POST
	@EndpointCode(code = "GDFR")
	suspend fun getDynamicFilterResponse(
		@Url nextUrl: String,
		@Body input: FilterSearchRequest
	): Response<BaseResponse<FilterSearchResponse>>

	/**
	 * The Kotlin parameter viewType is sent under the query key view.
	 */
	@POST("retail/search/v1/search")
	@EndpointCode(code = "FSP")
	suspend fun postFilterSearch(
		@Body input: FilterSearchRequest,
		@Query("pageSize") pageSize: Int,
		@Query("index") index: Int,
		@Query("view") viewType: String
	): Response<BaseResponse<FilterSearchResponse>>

	/**
	 * The item to delete is identified solely by the domainReferenceId query value, with no
	 * request body.
	 */
	@DELETE("retail/statics3contents/v1/statics3contents")
	@EndpointCode(code = "DR")
	@NullableBodyResponse
	suspend fun deleteReceipt(
		@Query("domainReferenceId") domainReferenceId: String
	): Response<BaseResponse<Any>>

	/**
	 * Sends the raw RequestBody to the signed URL. A fixed x-amz-storage-class header of
	 * STANDARD_IA goes out on every upload, so callers cannot vary it per call.
	 */
	@PUT
	@EndpointCode(code = "RU")
	@NullableBodyResponse
	@Headers("x-amz-storage-class: STANDARD_IA")
	suspend fun uploadReceipt(
		@Url signedUrl: String,
		@Body file: RequestBody
	): Response<BaseResponse<Any>>

	/**
	 * Download and upload pre-signed URLs come from different services, statics3contents v1 here
	 * and transactions v2 below, yet both return ReceiptPreSignResponse.
	 */
	@POST("retail/statics3contents/v1/statics3contents/presigned-url/download")
	@EndpointCode(code = "PRD")
	suspend fun getPreSignedDownloadReceiptUrl(
		@Body receiptDownloadRequest: ReceiptDownloadRequest
	): Response<BaseResponse<ReceiptPreSignResponse>>

	@POST("retail/transactions/v2/transactions/receipts/presigned-url/upload")
	@EndpointCode(code = "PRU")
	suspend fun getPreSignedUploadReceiptUrl(
		@Body receiptUploadRequest: ReceiptUploadRequest
	): Response<BaseResponse<ReceiptPreSignResponse>>

	@GET
	@EndpointCode(code = "PRUS")
	suspend fun getReceiptUploadStatus(
		@Url url: String
	): Response<BaseResponse<ReceiptPollingResponse>>

	@GET("retail/loans/v1/vehicles")
	@EndpointCode(code = "LV")
	suspend fun getVehicleLoan(): Response<BaseResponse<List<VehicleLoanResponse>>>

	/**
	 * Details use the secured-loans path rather than the loans path of getVehicleLoan, and are
	 * keyed by contractNumber.
	 */
	@GET("retail/secured-loans/v1/secured-loans/vehicles/details")
	@EndpointCode(code = "SL_VD")
	suspend fun getVehicleLoanDetails(
		@Query("contractNumber") contractNumber: String
	): Response<BaseResponse<VehicleLoanDetailsResponse>>

	/**
	 * Mileage is sent as a String, so any formatting is left to the caller.
	 */
	@GET("retail/vehicles/v2/vehicles")
	@EndpointCode(code = "VI")
	suspend fun getVehicleInfo(
		@Query("registrationNumber") registrationNumber: String,
		@Query("mileage") mileage: String
	): Response<BaseResponse<VehicleInfoResponse>>

	@GET("retail/v1/personetics/teasers")
	@EndpointCode(code = "PER_TEA")
	suspend fun getTeasers(): Response<BaseResponse<TeaserResponse>>

	@GET("retail/sparebankstiftelsen/v1/voting/url")
	@EndpointCode(code = "SS_VS_VUG")
	suspend fun getVotingUrl(): Response<BaseResponse<VotingUrlResponse>>

	@POST("retail/adobe-target/v1/adobe-target/promotions")
	@EndpointCode(code = "ATP")
	suspend fun getPromotions(
		@Body promotionsRequest: PromotionsRequest
	): Response<BaseResponse<List<PromotionsResponse>>>

	@POST("retail/adobe-target/v1/adobe-target/feedback")
	@EndpointCode(code = "ATF")
	suspend fun postPromotionsFeedback(
		@Body promotionsFeedbackRequest: PromotionsFeedbackRequest
	): Response<BaseResponse<Any>>

	@GET("retail/prequalificationletters/v1/list")
	@EndpointCode(code = "PAL")
	suspend fun getWellaRelLetters(): Response<BaseResponse<List<WellaRelLetter>>>

	/**
	 * Returns a DownloadUrlResponse for the agreement rather than the document bytes.
	 */
	@GET("retail/prequalificationletters/v1/list/{agreementId}/pdf/url")
	@EndpointCode(code = "PALPDF")
	suspend fun getWellaRelLettersPdf(
		@Path("agreementId") agreementId: String
	): Response<BaseResponse<DownloadUrlResponse>>
}
