/*
 * Holds two composable lambdas as single shared instances. The first fills a lazy-list item with a
 * centred progress circle tagged for UI tests. The second builds a fixed dashboard state in place
 * and renders ConsentDashboardScreen with it. Only the selected tab is kept as live state, so
 * changing tabs redraws the screen.
 */
package no.mivarex.features.consent.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import consent.model.DashboardModel
import no.mivarex.common.data.entity.type.consent.ConsentStatus
import no.mivarex.features.consent.dashboard.model.ConsentDashboardState
import no.mivarex.features.consent.dashboard.model.ConsentDashboardToolbarState
import no.mivarex.tetris.library.components.progressbar.ProgressCircleWithLoading
import app.consent.dashboard.ConsentDashboardUiState

/**
 * The fields are created once with the object and reused, so each lambda keeps the same identity
 * on every access.
 */
@Suppress("detekt.VariableNaming")
internal object ComposableSingletons {
    /**
     * Fills the whole item so the indicator is centred in whatever space the list gives it.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Box(
            Modifier.fillMaxSize().testTag("ConsentDashboardLoadingIndicator"),
            contentAlignment = Alignment.Center
        ) { ProgressCircleWithLoading() }
    }

    /**
     * The state objects are rebuilt from currentTab on every recomposition. The sample data holds
     * one accepted consent and one reservation group with all fields null and no items. Every
     * callback except onTabSelected does nothing. onTabSelected maps the received index to CONSENT
     * when it equals CONSENT's tabIndex, and to RESERVATION for any other index.
     */
    val lambda2: @Composable () -> Unit = {
        var currentTab by remember { mutableStateOf(ConsentDashboardToolbarState.ConsentDashboardTab.CONSENT) }

        val successState = ConsentDashboardState.ConsentDashboardSuccessState(
            listOf(
                DashboardModel.DashboardConsentItem(
                    "",
                    ConsentStatus.ACCEPTED,
                    "1234",
                    "Consent1",
                    "Description",
                    "More info is here.",
                    "Confirm title",
                    "Confirm message",
                    "Dnb consent link",
                    "https://www.mivarex.no/"
                )
            ),
            listOf(
                DashboardModel.DashboardReservationGroupItem(null, null, null, null, null, null, emptyList())
            )
        )
        val uiState = ConsentDashboardUiState(
            ConsentDashboardToolbarState(
                "Consents and reservations",
                currentTab,
                listOf(ConsentDashboardToolbarState.ConsentDashboardTab.CONSENT, ConsentDashboardToolbarState.ConsentDashboardTab.RESERVATION)
            ),
            successState
        )

        ConsentDashboardScreen(
            consentDashboardUIState = uiState,
            onNavigateBack = {},
            toggleConsent = { _, _ -> },
            toggleReservation = { _, _ -> },
            onTabSelected = { currentTab = if (it == ConsentDashboardToolbarState.ConsentDashboardTab.CONSENT.tabIndex) ConsentDashboardToolbarState.ConsentDashboardTab.CONSENT else ConsentDashboardToolbarState.ConsentDashboardTab.RESERVATION }
        )
    }
}
