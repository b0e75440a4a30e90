/*
 * Holds the single required integer monthlyDueDay, with no range limits.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalteZoAppConfirmationRequest(
    val monthlyDueDay: Int,
)
