/*
 * Holds the dashboard toolbar's title, its selected tab and its tab list, where each tab pairs a
 * position index with a title value from ComposeModel.
 */
package no.mivarex.features.consent.dashboard.model

import no.mivarex.features.consent.dashboard.ComposeModel

data class ConsentDashboardToolbarState(
    val title: String,
    val selectedTab: ConsentDashboardTab,
    val tabs: List<ConsentDashboardTab>
) {
    enum class ConsentDashboardTab(val tabIndex: Int, val title: Int) {
        CONSENT(0, ComposeModel.consentTabTitle),
        RESERVATION(1, ComposeModel.reservationTabTitle)
    }
}
