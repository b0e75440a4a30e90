package consent.model

import no.mivarex.common.data.entity.type.consent.ConsentReservationUpdateResponseStatus
import no.mivarex.common.data.entity.type.consent.ConsentStatus
import no.mivarex.common.data.entity.type.consent.ReservationStatus

/**
 * The result of a consent or reservation update, mapped from ConsentReservationUpdateResponse by
 * ConsentUpdateMapper: one result per updated consent and per updated reservation, each with the
 * item's new state when the server sent it back. id is the item's purpose URN, as in DashboardModel.
 */
data class ConsentReservationUpdateDto(
    val consentUpdates: List<ConsentUpdateResultItem>?,
    val reservationUpdates: List<ReservationUpdateResultItem>?
) {
    data class ConsentUpdateItem(
        val consentId: String?,
        val identityId: String,
        val id: String,
        val status: ConsentStatus
    )

    data class ConsentUpdateResultItem(
        val responseStatus: ConsentReservationUpdateResponseStatus,
        val consent: ConsentUpdateItem?
    )

    data class ReservationUpdateItem(
        val reservationId: String?,
        val identityId: String,
        val id: String,
        val status: ReservationStatus
    )

    data class ReservationUpdateResultItem(
        val responseStatus: ConsentReservationUpdateResponseStatus,
        val reservation: ReservationUpdateItem?
    )
}
