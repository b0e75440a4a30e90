/*
 * Parcelable holder that pairs a CID rejection code and an optional CID list with an OCR state, a
 * beneficiary name and a credit account number.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import no.mivarex.minbank.models.aws.CidRejectionCode
import no.mivarex.minbank.models.aws.OcrState

@Parcelize
data class PaymentValidationRulesDto(
    val cidRejectionCode: CidRejectionCode,
    val beneficiaryName: String,
    val cidList: List<CidDetailsDto>?,
    val ocrState: OcrState,
    val creditAccountNumber: String
) : Parcelable
