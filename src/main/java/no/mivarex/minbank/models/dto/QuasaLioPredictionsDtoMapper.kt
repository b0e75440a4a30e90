/*
 * Turns a prediction response into QuasaLioPredictionsDto. For each field it keeps only the first
 * prediction, and only if that prediction's confidence reaches the matching threshold. Otherwise
 * the field is null.
 */
package no.mivarex.minbank.models.dto

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import app.money.responseToDto
import no.mivarex.minbank.models.aws.QuasaLioPredictionsResponse

fun QuasaLioPredictionsResponse.toQuasaLioPredictionsDto(
    thresholds:QuasaLioThresholds
): QuasaLioPredictionsDto {
    // Only the first entry is tried. With amountThreshold 0.8, a first prediction at 0.75 gives
    // null even if a later one scores 0.9.
    val selectedAmount = predictions.amounts?.firstOrNull()?.let { prediction ->
        when (prediction.confidence.toFloat() >= thresholds.amountThreshold) {
            true -> prediction.amount.responseToDto()
            else -> null
        }
    }
    val selectedDueDate = predictions.dueDates?.firstOrNull()?.let { prediction ->
        when (prediction.confidence.toFloat() >= thresholds.dueDateThreshold) {
            // ISO_OFFSET_DATE requires an offset in the text, and a value without one throws
            // DateTimeParseException. LocalDate.from then drops the offset.
            true -> DateTimeFormatter.ISO_OFFSET_DATE.parse(prediction.value).let(LocalDate::from)
            else -> null
        }
    }
    val selectedAccountNumber = predictions.accountNumbers?.firstOrNull()?.let prediction@{ prediction ->
        val isValidAccountNumber = !prediction.value.isNullOrBlank()
        // A null or blank first value yields null before confidence is checked. A blank value is
        // therefore never returned, whatever its score.
        if (!isValidAccountNumber) return@prediction null
        when (prediction.confidence.toFloat() >= thresholds.recipientThreshold) {
            true -> prediction.value
            else -> null
        }
    }
    val selectedCid = predictions.cids?.firstOrNull()?.let { prediction ->
        when (prediction.confidence.toFloat() >= thresholds.cidThreshold) {
            true -> prediction.value
            else -> null
        }
    }
    return QuasaLioPredictionsDto(
        amount = selectedAmount,
        cid = selectedCid,
        accountNumber = selectedAccountNumber,
        dueDate = selectedDueDate,
        documentId = this.documentId
    )
}
