package no.mivarex.minbank.models.ciam

import com.squareup.moshi.JsonClass

/**
 * An account that a consent covers, by its BBAN.
 */
@JsonClass(generateAdapter = true)
data class ConsentAccount(
    val bban: String
)
