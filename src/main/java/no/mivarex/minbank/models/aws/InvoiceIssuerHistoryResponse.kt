package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse
import java.time.LocalDate

/**
 * `amount` may be null. `approved` and `deleted` are separate nullable objects, and nothing here
 * stops both, or neither, from being set.
 */
@JsonClass(generateAdapter = true)
data class InvoiceIssuerHistoryResponse(
    val invoiceReference: String,
    val einvoiceId: String,
    val documentType: DocumentType,
    val dueDate: LocalDate,
    val amount: MoneyResponse?,
    val approved: ApprovedInvoice?,
    val deleted: DeletedInvoice?
) {
    /**
     * Incoming strings must equal one of these names exactly; any other document type fails
     * parsing of the whole entry.
     */
    enum class DocumentType {
        INVOICE,
        CREDIT_NOTE,
        INVOICE_WITH_AVTALEGIRO,
        REMINDER,
        COLLECTION_NOTICE,
        DUNNING,
        PAYMENT_REQUEST,
        ENFORCEMENT_WARNING
    }

    /**
     * @property amount the amount of the invoice
     * @property newAmount the new amount of the invoice
     * @property newDueDate the new due date of the invoice
     * @property approvedInBankName bank name where the invoice was approved
     */
    @JsonClass(generateAdapter = true)
    data class ApprovedInvoice(
        val amount: MoneyResponse,
        val newAmount: MoneyResponse?,
        val newDueDate: LocalDate?,
        val approvedInBankName: String?
    )

    /**
     * @property amount the amount of the invoice
     * @property deletedInBankName bank name where the invoice was deleted
     */
    @JsonClass(generateAdapter = true)
    data class DeletedInvoice(
        val amount: MoneyResponse,
        val deletedInBankName: String?
    )
}
