package consent.model

import no.mivarex.common.data.entity.type.consent.ConsentStatus
import no.mivarex.common.data.entity.type.consent.ReservationStatus

/**
 * The consent dashboard as the screens show it: the user's consents and the reservation groups,
 * mapped from ConsentReservationDashboardResponse by ConsentDashboardMapper. id is the item's
 * purpose URN: the key a toggle sends to the repository and that updates are matched on.
 */
data class DashboardModel(
    val identityId: String,
    val consents: List<DashboardConsentItem>,
    val reservationGroups: List<DashboardReservationGroupItem>
) {
    data class DashboardConsentItem(
        val id: String,
        val status: ConsentStatus,
        val consentId: String?,
        val title: String?,
        val description: String?,
        val moreInfo: String?,
        val confirmTitle: String?,
        val confirmMessage: String?,
        val linkText: String?,
        val linkUrl: String?
    )

    data class DashboardReservationItem(
        val id: String,
        val status: ReservationStatus,
        val reservationId: String?,
        val description: String?,
        val confirmTitle: String?,
        val confirmMessage: String?,
        val meta: String?
    )

    data class DashboardReservationGroupItem(
        val groupFlag: String?,
        val title: String?,
        val description: String?,
        val moreInfo: String?,
        val linkText: String?,
        val linkUrl: String?,
        val reservations: List<DashboardReservationItem>
    )
}
