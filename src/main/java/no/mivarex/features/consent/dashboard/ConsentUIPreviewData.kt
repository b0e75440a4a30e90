/*
 * Builds a fixed ConsentDashboardUiState by hand, so the dashboard's composables can be drawn
 * without loading any data. Every model here is built from positional arguments, so a change to
 * the order or count of any constructor's parameters must be mirrored here.
 */
package no.mivarex.features.consent.dashboard

import app.consent.dashboard.ConsentDashboardUiState
import consent.model.DashboardModel
import no.mivarex.common.data.entity.type.consent.ConsentStatus
import no.mivarex.common.data.entity.type.consent.ReservationStatus
import no.mivarex.features.consent.dashboard.model.ConsentDashboardState
import no.mivarex.features.consent.dashboard.model.ConsentDashboardToolbarState
import no.mivarex.features.consent.dashboard.model.ConsentDashboardToolbarState.ConsentDashboardTab

/**
 * Sample dashboard states for the previews: one consent and one reservation group.
 */
object ConsentUIPreviewData {
    /**
     * The toolbar opens on the consent tab and lists every tab in enum order. The one consent is
     * ACCEPTED and the one reservation INACTIVE, and null is passed for their remaining fields.
     */
    fun consentDashboardSuccessState(): ConsentDashboardUiState = ConsentDashboardUiState(
        ConsentDashboardToolbarState("Consents", ConsentDashboardTab.CONSENT, ConsentDashboardTab.values().toList()),
        ConsentDashboardState.ConsentDashboardSuccessState(
            listOf(
                DashboardModel.DashboardConsentItem(
                    "urn:purpose:marketing", ConsentStatus.ACCEPTED, "1", "Marketing",
                    "Offers based on how you use the bank", null, null, null, null, null
                )
            ),
            listOf(
                DashboardModel.DashboardReservationGroupItem(
                    "group", "Reservations", "Uses of your data you can opt out of", null, null, null,
                    listOf(
                        DashboardModel.DashboardReservationItem(
                            "urn:purpose:analysis", ReservationStatus.INACTIVE, "2", "Analysis", null, null, null
                        )
                    )
                )
            )
        )
    )
}
