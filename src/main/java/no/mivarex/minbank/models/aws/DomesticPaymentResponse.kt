/*
 * Holds one domestic payment as Moshi decodes it from JSON, with amount, accounts, execution date,
 * status, category and available actions, plus optional invoice, e-invoice, receipt and
 * on-behalf-of details.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.minbank.models.PaymentCategory
import no.mivarex.minbank.models.TransactionDomesticStatusDetails
import no.mivarex.minbank.models.TransactionStatusDomesticResponse
import no.mivarex.minbank.models.TransactionType

/**
 * Moshi codegen builds the adapter, so any parameter with a Kotlin default takes that default when
 * its key is absent. Parameters without a default must be present in the JSON. Decoding
 * requestedExecutionDate needs a LocalDate adapter registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class DomesticPaymentResponse(
    val transactionType: TransactionType = TransactionType.DOMESTIC,
    val paymentId: String,
    val amount: MoneyResponse,
    val creditAccountNumber: String,
    val debitAccountNumber: String,
    val requestedExecutionDate: LocalDate,
    val message: String? = null,
    val objectId: String,
    val transactionStatus: TransactionStatusDomesticResponse,
    val transactionStatusDetail: TransactionDomesticStatusDetails? = null,
    val beneficiaryName: String? = null,
    val paymentCategory: PaymentCategory,
    val actions: PaymentActions,
    val cid: String? = null,
    val invoiceObjectId: String? = null,
    val invoiceReference: String? = null,
    val einvoiceId: String? = null,
    val einvoiceOnBehalfOfCustomerId: String? = null,
    val einvoiceOnBehalfOfCustomerName: String? = null,
    val onBehalfOf: String? = null,
    val receiptInfo: ReceiptInfo? = null,
    val directDebitObjectId: String?,
    val systemSortingOrder: Int
)
