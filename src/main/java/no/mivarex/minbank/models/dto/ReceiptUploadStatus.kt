/*
 * Lists the four states a receipt upload can be reported in.
 */
package no.mivarex.minbank.models.dto

enum class ReceiptUploadStatus {
    UPLOADING, VALIDATION_IN_PROGRESS, SUCCESSFULLY_UPLOADED, CONTENT_DOES_NOT_EXIST
}
