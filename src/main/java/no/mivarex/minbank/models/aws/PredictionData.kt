/*
 * Holds four optional lists of prediction results with confidences: three string-valued lists and
 * one money-valued list.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionData(
        val accountNumbers: List<QuasaLioStringWithConfidenceResponse>?,
        val cids: List<QuasaLioStringWithConfidenceResponse>?,
        val dueDates: List<QuasaLioStringWithConfidenceResponse>?,
        val amounts: List<QuasaLioMoneyWithConfidenceResponse>?
)
