/*
 * Renders a consent and reservation dashboard in Compose. A stateful entry point collects the view
 * model's UI state and passes it, with the view model's methods as callbacks, to a stateless
 * screen. That screen builds a scaffold whose top bar holds an app bar and a tab row, and whose
 * body is a lazy list. The list shows a spinner, an error poster with a retry action, or the items
 * of the selected tab. Tab clicks, toggles and retries travel back up through the callbacks, and
 * the stateless screen keeps no state of its own; the file-wide unchecked-cast suppression covers
 * the list casts in the success branch.
 */
@file:Suppress("UNCHECKED_CAST")

package no.mivarex.features.consent.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import icons.IconResources
import navigation.NavigationStrings
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.features.consent.dashboard.component.Consent
import no.mivarex.features.consent.dashboard.component.ReservationGroup
import no.mivarex.features.consent.dashboard.model.ConsentDashboardState.ConsentDashboardFailedState
import no.mivarex.features.consent.dashboard.model.ConsentDashboardState.ConsentDashboardIdleState
import no.mivarex.features.consent.dashboard.model.ConsentDashboardState.ConsentDashboardLoadingState
import no.mivarex.features.consent.dashboard.model.ConsentDashboardState.ConsentDashboardSuccessState
import no.mivarex.features.consent.dashboard.model.ConsentDashboardToolbarState
import no.mivarex.features.consent.dashboard.model.ConsentDashboardToolbarState.ConsentDashboardTab
import no.mivarex.tetris.library.components.appbar.AppBarType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.poster.ErrorPoster
import no.mivarex.tetris.library.components.scaffold.Scaffold
import resources.StringConstants
import no.mivarex.minbank.R
import theme2.ThemeUtils
import app.consent.dashboard.ConsentDashboardUiState
import consent.model.DashboardModel

/**
 * The default viewModel() ties the model to the nearest ViewModelStoreOwner, so the same instance
 * survives recomposition and configuration changes.
 */
@Composable
fun ConsentDashboardScreen(
    model: ConsentDashboardViewModel = viewModel(),
    onNavigateBack: () -> Unit,
    onExternalLinkClicked: (String) -> Unit,
) {
    // collectAsState recomposes this function on each new emission from the flow, and the
    // delegated read always yields the latest value.
    val state by model.uiStateFlow.collectAsState()
    // The method references are bound to this model instance, so toggles, tab picks and retries
    // from the stateless screen call straight into it.
    ConsentDashboardScreen(
        consentDashboardUIState = state,
        onNavigateBack = onNavigateBack,
        toggleConsent = model::updateConsent,
        toggleReservation = model::updateReservation,
        onTabSelected = model::selectTab,
        onExternalLinkClicked = onExternalLinkClicked,
        onRefresh = model::reload,
    )
}

/**
 * Takes state and lambdas instead of a view model, which lets the preview below drive it with
 * fixed data.
 */
@Composable
fun ConsentDashboardScreen(
    consentDashboardUIState: ConsentDashboardUiState,
    onNavigateBack: () -> Unit,
    toggleConsent: (String, Boolean) -> Unit,
    toggleReservation: (String, Boolean) -> Unit,
    onTabSelected: (Int) -> Unit,
    onExternalLinkClicked: (String) -> Unit = {},
    onRefresh: () -> Unit = {},
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                TopAppBar(
                    title = consentDashboardUIState.toolbarState.title,
                    modifier = Modifier.statusBarsPadding(),
                    primaryNavIcon = painterResource(IconResources.arrowBack),
                    primaryNavContentDescription = stringResource(NavigationStrings.back),
                    onPrimaryNavClick = onNavigateBack,
                    type = AppBarType.STANDARD,
                )
                // Placing the tabs inside the top bar column makes them part of the scaffold's top
                // bar, so the inner padding passed to the content already includes their height.
                ConsentReservationTabs(consentDashboardUIState.toolbarState,onTabSelected)
            }
        },
    ) { innerPadding ->
        ConsentDashboardContent(
            uiState = consentDashboardUIState,
            onExternalLinkClicked = onExternalLinkClicked,
            toggleConsent = toggleConsent,
            toggleReservation = toggleReservation,
            paddingValues = innerPadding,
            onRetryClicked = onRefresh,
        )
    }
}

@Preview
@Composable
fun ConsentDashboardPreview() {
    // Uses the success preview data; onRefresh keeps its no-op default.
    EufemiaTheme(overlayType = OverlayType.STANDARD) {
        ConsentDashboardScreen(
            consentDashboardUIState = ConsentUIPreviewData.consentDashboardSuccessState(),
            onNavigateBack = {},
            toggleConsent = { _, _ -> },
            toggleReservation = { _, _ -> },
            onTabSelected = {},
            onExternalLinkClicked = {},
        )
    }
}

@Composable
fun ConsentDashboardContent(
    uiState: ConsentDashboardUiState,
    toggleConsent: (String, Boolean) -> Unit,
    toggleReservation: (String, Boolean) -> Unit,
    paddingValues: PaddingValues,
    onExternalLinkClicked: (String) -> Unit,
    onRetryClicked: () -> Unit,
) {
    // Each content padding side is the scaffold's inner padding plus the small dimension. For
    // example, with an inner top of 64 dp and a small dimension of 8, the top is 72 dp. Start and
    // end are resolved for a fixed left-to-right direction.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(EufemiaTheme.colors.primaryTint),
        contentPadding = PaddingValues(
            start = Dimens.INSTANCE.small.dp + paddingValues.calculateStartPadding(LayoutDirection.Ltr),
            top = Dimens.INSTANCE.small.dp + paddingValues.calculateTopPadding(),
            end = Dimens.INSTANCE.small.dp + paddingValues.calculateEndPadding(LayoutDirection.Ltr),
            bottom = Dimens.INSTANCE.small.dp + paddingValues.calculateBottomPadding(),
        ),
    ) {
        // Idle and loading share the same spinner branch. Success also needs the selected tab from
        // the toolbar state to choose which list to emit.
        when (val state = uiState.consentsReservationUiState) {
            is ConsentDashboardSuccessState ->
                consentDashboardSuccess(state,uiState.toolbarState.selectedTab, toggleConsent, toggleReservation, onExternalLinkClicked)

            is ConsentDashboardFailedState ->
                consentDashboardFailed(state.title, state.message, onRetryClicked)

            ConsentDashboardIdleState.INSTANCE, ConsentDashboardLoadingState.INSTANCE ->
                consentDashboardLoading()
        }
    }
}

/**
 * Emits a single list item. The poster's detail text is the retry string, and its listener runs
 * onRetryClicked, which the stateful entry point wires to model::reload.
 */
private fun LazyListScope.consentDashboardFailed(
    title: String,
    message: String,
    onRetryClicked: () -> Unit
) {
    item {
        // The test tag lets UI tests locate the error card.
        ErrorPoster(
            modifier = Modifier.testTag("ConsentDashboardErrorCard"),
            title = title,
            message = message,
            detail = stringResource(StringConstants.retry),
            listener = onRetryClicked,
        )
    }
}

/**
 * Emits one item holding the spinner, placed at the top of the list inside the padding.
 */
private fun LazyListScope.consentDashboardLoading() {
    item {
        CircularProgressIndicator()
    }
}

/**
 * Emits rows for the selected tab alone, so the other tab's list is not composed at all.
 */
private fun LazyListScope.consentDashboardSuccess(
    state: ConsentDashboardSuccessState,
    selectedTab: ConsentDashboardTab,
    toggleConsent: (String, Boolean) -> Unit,
    toggleReservation: (String, Boolean) -> Unit,
    onExternalLinkClicked: (String) -> Unit
) {
    when(selectedTab) {
        ConsentDashboardTab.CONSENT -> {
            // The generic element type is erased at runtime, so this cast checks only that the
            // value is a List. A wrong element type would fail later, when an item is used.
            val consents = state.consents as List<DashboardModel.DashboardConsentItem>
            // Only the last row starts expanded. With three consents, lastIndex is 2, so the row
            // at index 2 is expanded and rows 0 and 1 are collapsed. An empty list emits no rows.
            itemsIndexed(consents) { i, it ->
                Consent(
                    item = it,
                    toggleConsent = toggleConsent,
                    onLinkClicked = onExternalLinkClicked,
                    isExpanded = consents.lastIndex == i,
                )
            }
        }

        ConsentDashboardTab.RESERVATION -> {
            // Uses the same erased cast and last-item-expanded rule as the consent branch.
            val reservations = state.reservations as List<DashboardModel.DashboardReservationGroupItem>
            itemsIndexed(reservations) { i, it ->
                ReservationGroup(
                    group = it,
                    toggleReservation = toggleReservation,
                    onLinkClicked = onExternalLinkClicked,
                    expanded = reservations.lastIndex == i,
                )
            }
        }
    }
}

@Composable
private fun ConsentReservationTabs(
    toolbarState: ConsentDashboardToolbarState,
    onTabSelected: (Int) -> Unit,
) {
    // TabRow treats this value as a position in toolbarState.tabs, so each tab's tabIndex has to
    // equal its position in that list for the indicator to line up.
    val selectedIndex = toolbarState.selectedTab.tabIndex;
    TabRow(
        selectedTabIndex = selectedIndex,
        containerColor = EufemiaTheme.colors.backgroundSubtle,
        contentColor = EufemiaTheme.colors.secondaryTint
    ) {
        // Each tab compares its own tabIndex with the selected one. A click reports that tabIndex
        // to onTabSelected, and the view model's selectTab is expected to update selectedTab.
        toolbarState.tabs.forEach { it ->
            val selected = it.tabIndex == toolbarState.selectedTab.tabIndex;
            // Reads a theme attribute colour through the Android context for each tab. The
            // returned Int is wrapped with Color(Int), which treats it as ARGB.
            val tabTextColor = ThemeUtils.INSTANCE.getDefaultColor2(LocalContext.current, R.attr.tabTextColor)
            Tab(
                selected = selected,
                onClick = { onTabSelected(it.tabIndex) },
                text = {
                    Text(
                        color = Color(tabTextColor),
                        text = stringResource(it.title),
                        style = if (selected) EufemiaTheme.typography.selected else EufemiaTheme.typography.unselected
                    )
                });
        }
    }
}
