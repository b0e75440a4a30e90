/*
 * Declares the Retrofit endpoints for the balance widget and for e-invoice payment. The widget
 * method returns a Call, which the caller must execute or enqueue, while the invoice post is a
 * suspend function.
 */
package app.accounts2

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.NullableBodyResponse
import no.mivarex.minbank.models.aws.BalanceWidgetResponse
import no.mivarex.minbank.models.aws.InvoicePaymentRequest
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface BalanceAndInvoiceApi {
	@GET("retail/accounts/v2/accounts/widget/balances")
	fun getBalanceWidget(): Call<BaseResponse<List<BalanceWidgetResponse>>>

	@POST("retail/payments/v3/payments/invoice")
	@NullableBodyResponse
	suspend fun postEInvoice(
		@Body invoicePaymentRequest: InvoicePaymentRequest
	): Response<BaseResponse<Any>>
}
