/*
 * Payment validation rules result; Moshi's generated adapter requires each non-null property to be
 * present in the JSON.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentValidationRulesResponse(
    val cidRejectionCode: CidRejectionCode,
    val beneficiaryName: String,
    val cidList: List<CidDetails>?,
    val ocrState: OcrState,
    val creditAccountNumber: String,
)
