package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * Answers to the fields the application still requires.
 */
@JsonClass(generateAdapter = true)
data class TalteZoAppUpdateRequest(
    val additionalRequiredFields: List<TalteZoAppAdditionalRequiredFieldRequest>
)
