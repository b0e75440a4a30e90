/*
 * Maps a nullable DownloadUrlResponse to a DownloadPathDto holding its downloadPath, or null for
 * null.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.DownloadUrlResponse

class DownloadUrlDtoMapper {
    fun toDownloadPathDto(downloadUrlResponse: DownloadUrlResponse?): DownloadPathDto? =
        downloadUrlResponse?.let {
            DownloadPathDto(
                it.downloadPath
            )
        }
}
