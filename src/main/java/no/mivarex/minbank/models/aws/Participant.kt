/*
 * Participant with a required fullName and an optional role defaulting to null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Participant(
        val fullName: String,
        val role: ParticipantRole? = null
)
