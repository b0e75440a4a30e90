package no.mivarex.minbank.models.dto

/**
 * The server path a document is downloaded from; callers turn it into a full URL.
 */
data class DownloadPathDto(
    val path: String
)
