/*
 * Models one identity's consent and reservation dashboard: a flat list of consents plus
 * reservation groups, each group holding its own optional reservations. Moshi generates a JSON
 * adapter for each class from its JsonClass annotation.
 */
package no.mivarex.common.data.entity.response.consent

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.type.consent.ConsentStatus
import no.mivarex.common.data.entity.type.consent.ReservationStatus
import strings.StringLookup

@JsonClass(generateAdapter = true)
data class ConsentReservationDashboardResponse(
    val identityId: String,
    val consents: List<DashboardConsent>,
    val reservationGroups: List<DashboardReservationGroup>
) {
    /**
     * Only purposeUrn and status lack defaults, so the generated adapter fails when either is
     * absent or null; every other field falls back to null.
     */
    @JsonClass(generateAdapter = true)
    data class DashboardConsent(
        val consentId: String? = null,
        val purposeUrn: String,
        val title: String? = null,
        val description: String? = null,
        val moreInfo: String? = null,
        val confirmTitle: String? = null,
        val confirmMessage: String? = null,
        val linkText: String? = null,
        val linkUrl: String? = null,
        val status: ConsentStatus,
        val meta: String? = null
    )

    @JsonClass(generateAdapter = true)
    data class DashboardReservationGroup(
        val groupFlag: String? = null,
        val groupTitle: String? = null,
        val groupDescription: String? = null,
        val moreInfo: String? = null,
        val linkText: String? = null,
        val linkUrl: String? = null,
        val reservations: List<DashboardReservation>? = null
    ) {
        /**
         * Replaces the data-class text: a prefix from StringLookup comes straight before the
         * groupFlag value, then the other properties follow as name=value, closed by a
         * parenthesis.
         */
        override fun toString(): String =
            "${StringLookup.get(3826)}$groupFlag, groupTitle=$groupTitle, groupDescription=$groupDescription" +
                ", moreInfo=$moreInfo, linkText=$linkText, linkUrl=$linkUrl, reservations=$reservations)"

        /**
         * As in DashboardConsent, only purposeUrn and status are required; every other field
         * defaults to null when absent.
         */
        @JsonClass(generateAdapter = true)
        data class DashboardReservation(
            val reservationId: String? = null,
            val purposeUrn: String,
            val description: String? = null,
            val confirmTitle: String? = null,
            val confirmMessage: String? = null,
            val status: ReservationStatus,
            val meta: String? = null
        )
    }
}
