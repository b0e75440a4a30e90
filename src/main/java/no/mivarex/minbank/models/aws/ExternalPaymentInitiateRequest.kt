/*
 * Declares the request body for starting an external payment. Moshi generates its JSON adapter,
 * and state, message and cid default to null when left out.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class ExternalPaymentInitiateRequest(
    val amount: MoneyResponse,
    val sourceAccountId: String,
    val paymentDestination: String,
    val redirectUrl: String?,
    val beneficiaryName: String?,
    val executionType: PaymentExecutionType,
    val state: String? = null,
    val message: String? = null,
    val cid: String? = null
)
