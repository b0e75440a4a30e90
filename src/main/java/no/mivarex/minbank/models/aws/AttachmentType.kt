package no.mivarex.minbank.models.aws

/**
 * Types of attachments
 */
enum class AttachmentType {
  /**
   * Moshi's default enum adapter uses these names as the JSON values.
   */
  RECEIPT,
  EFAKTURA,
  DIGIPOST,
  AVTALEGIRO,
  UNKNOWN,
}
