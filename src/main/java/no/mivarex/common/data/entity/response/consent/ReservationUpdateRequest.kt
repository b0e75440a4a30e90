/*
 * Holds one reservation update, a purpose URN and a ReservationStatus, both required and
 * serialized by their own Moshi adapter.
 */
package no.mivarex.common.data.entity.response.consent

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.type.consent.ReservationStatus

@JsonClass(generateAdapter = true)
data class ReservationUpdateRequest(
    val purposeUrn: String,
    val status: ReservationStatus)
