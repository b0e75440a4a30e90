package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * Information about an attachment
 *
 * @property attachmentType type of attachment
 * @property receipt details about receipt
 */
@JsonClass(generateAdapter = true)
data class AttachmentInfo(
  val attachmentType: AttachmentType,
  val receipt: TransactionReceipt?,
  val invoiceId: String?,
  val einvoiceOnBehalfOfCustomerId: String?
)
