/*
 * Holds required PredictionData and an optional documentId that defaults to null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuasaLioPredictionsResponse(
    val predictions: PredictionData,
    val documentId: String? = null
)
