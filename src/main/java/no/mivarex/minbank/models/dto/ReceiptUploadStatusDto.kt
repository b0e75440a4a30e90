/*
 * Holds an upload's status, with optional receipt id, domain reference and polling details.
 */
package no.mivarex.minbank.models.dto

data class ReceiptUploadStatusDto(
  val status: ReceiptUploadStatus,
  val receiptId: String?,
  val domainReferenceId: String?,
  val pollingDto: PollingDto?
)
