/*
 * Holds the result of a combined consent and reservation update as two nullable lists of per-item
 * results, each pairing a status with an optional body. The @JsonClass annotations mark each class
 * for Moshi, and the adapter classes in this package read and write them field by field.
 */
package no.mivarex.common.data.entity.response.consent

import no.mivarex.common.data.entity.type.consent.ConsentReservationUpdateResponseStatus
import no.mivarex.common.data.entity.type.consent.ConsentStatus
import no.mivarex.common.data.entity.type.consent.ReservationStatus
import com.squareup.moshi.JsonClass
import strings.StringLookup

@JsonClass(generateAdapter = true)
data class ConsentReservationUpdateResponse(val consents: List<ConsentUpdateResponse>?, val reservations: List<ReservationUpdateResponse>?) {
    // The leading part of this text is an encoded string resolved at runtime
    override fun toString(): String = StringLookup.a(2359) + consents + ", reservations=" + reservations + ")"

    @JsonClass(generateAdapter = true)
    data class ConsentUpdateResponse(val responseStatus: ConsentReservationUpdateResponseStatus, val responseBody: Consent?)

    @JsonClass(generateAdapter = true)
    data class Consent(val consentId: String?, val identityId: String, val purposeUrn: String, val status: ConsentStatus)

    @JsonClass(generateAdapter = true)
    data class ReservationUpdateResponse(val responseStatus: ConsentReservationUpdateResponseStatus, val responseBody: Reservation?)

    @JsonClass(generateAdapter = true)
    data class Reservation(val reservationId: String?, val identityId: String, val purposeUrn: String, val status: ReservationStatus)
}
