/*
 * Holds one international payment read from JSON by the generated Moshi adapter: identifiers,
 * category, status with optional detail and bank reference, both parties, payment info, actions
 * and a sort order. transactionType defaults to INTERNATIONAL, and the two optional fields default
 * to null when absent.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.minbank.models.PaymentCategory
import no.mivarex.minbank.models.TransactionInternationalStatusDetails
import no.mivarex.minbank.models.TransactionStatusInternationalResponse
import no.mivarex.minbank.models.TransactionType

@JsonClass(generateAdapter = true)
data class InternationalPaymentResponse(
    val transactionType: TransactionType = TransactionType.INTERNATIONAL,
    val paymentId: String,
    val objectId: String,
    val paymentCategory: PaymentCategory,
    val transactionStatus: TransactionStatusInternationalResponse,
    val transactionStatusDetail: TransactionInternationalStatusDetails? = null,
    val bankReferenceId: String? = null,
    val debtorPartyInfo: PartyInfoResponse,
    val creditorPartyInfo: PartyInfoResponse,
    val paymentInfo: PaymentInfoResponse,
    val actions: InternationalPaymentActions,
    val systemSortingOrder: Int
)
