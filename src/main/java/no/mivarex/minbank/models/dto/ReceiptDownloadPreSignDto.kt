package no.mivarex.minbank.models.dto

/**
 * The pre-signed link a stored receipt is downloaded from.
 */
data class ReceiptDownloadPreSignDto(
    val signedUrl: String
) {
    val url: String
        get() = signedUrl
}
