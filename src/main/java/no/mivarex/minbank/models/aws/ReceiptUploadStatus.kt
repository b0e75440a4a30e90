/*
 * Lists the states a receipt upload can report; JSON uses these constant names.
 */
package no.mivarex.minbank.models.aws

/**
 * Status of receipt upload
 */
@Suppress("EnumEntryName")
enum class ReceiptUploadStatus {
    UPLOADING,
    VALIDATION_IN_PROGRESS,
    SUCCESSFULLY_UPLOADED,
    CONTENT_DOES_NOT_EXIST,
}
