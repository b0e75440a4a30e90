/*
 * Pairs a signed URL string with a PollingDto.
 */
package no.mivarex.minbank.models.dto

data class ReceiptPreSignDto(
    val signedUrl: String,
    val pollingDto: PollingDto
)
