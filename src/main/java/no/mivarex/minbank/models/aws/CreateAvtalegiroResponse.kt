package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * The id of the created AvtaleGiro agreement.
 */
@JsonClass(generateAdapter = true)
data class CreateAvtalegiroResponse(
    val objectId: String
)
