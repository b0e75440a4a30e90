/*
 * Groups an attachment's type with an optional receipt, an invoice id and an e-invoice on-behalf
 * customer id.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.AttachmentType
import no.mivarex.minbank.models.aws.TransactionReceipt

data class AttachmentInfoDto(
    val attachmentType: AttachmentType,
    val receipt: TransactionReceipt?,
    val invoiceId: String?,
    val einvoiceOnBehalfOfCustomerId: String?
)
