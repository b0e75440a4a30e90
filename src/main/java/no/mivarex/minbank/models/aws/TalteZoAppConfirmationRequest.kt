package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * monthlyDueDay is a non-null Int, so the JSON must carry it as a number.
 */
@JsonClass(generateAdapter = true)
internal data class TalteZoAppConfirmationRequest(
    val monthlyDueDay: Int,
)
