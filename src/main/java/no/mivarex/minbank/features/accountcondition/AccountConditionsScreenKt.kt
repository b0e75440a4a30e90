/*
 * Renders the account conditions screen from the view model's UiState. The public composable sets
 * up a scaffold with a top bar, a snackbar host and a modal bottom sheet for editing the alias,
 * then hands off to a private overload that builds a pull-to-refresh list. That list picks its
 * content by the type of state: shimmer rows while loading, one poster on error, or an ordered run
 * of sections for a debit or credit account. User actions leave only through the callbacks, and
 * snackbar dismissal is reported back so the caller can clear the message.
 */
package no.mivarex.minbank.features.accountcondition

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mivarex.minbank.R as CommonR
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.view.compose.ComposeStateHolder
import no.mivarex.minbank.common.view.compose.ListenClipboardCopyEvents
import no.mivarex.minbank.common.view.compose.rememberCopyableState
import no.mivarex.minbank.features.accountcondition.AccountConditionsViewModel.UiState
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.cell.CellShimmer
import no.mivarex.tetris.library.components.poster.ErrorPoster
import no.mivarex.tetris.library.components.scaffold.Scaffold
import no.mivarex.minbank.R
import phone.ValueHolder

/**
 * Public entry point. Every callback is forwarded either to the scaffold, to the alias sheet or to
 * the private list overload below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AccountConditionsScreen(
    state: AccountConditionsViewModel.UiState,
    onNavigateUp: () -> Unit,
    onRefresh: () -> Unit,
    onClickCardItem: (CardUIState) -> Unit,
    onPrimaryAccountSelected: (String) -> Unit,
    onUpdateAliasRequested: () -> Unit,
    onAliasUpdateCancel: () -> Unit,
    onAliasUpdateDone: () -> Unit,
    onAliasTextChanged: (String) -> Unit,
    onBottomSheetHidden: () -> Unit,
    snackbarDismissed: () -> Unit,
    onCloseAccountClick: () -> Unit,
    onCloseAccountActionClick: () -> Unit,
    onDialogDismissClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current
    val scaffoldState = rememberScaffoldState()
    val snackbarActionLabel = stringResource(R.string.snackbar_action)
    // Keyed on the message, so a changed message cancels the running effect and starts a new one.
    // A null message returns at once and shows nothing.
    LaunchedEffect(state.snackbarMessage) {
        val message = state.snackbarMessage ?: return@LaunchedEffect
        // Drops focus from whatever field holds it before the snackbar appears.
        focusManager.clearFocus()
        // showSnackbar suspends until the snackbar ends. Both results report back the same way, so
        // timing out and pressing the action both clear the message.
        when (scaffoldState.snackbarHostState.showSnackbar(message, snackbarActionLabel, SnackbarDuration.Long)) {
            SnackbarResult.Dismissed, SnackbarResult.ActionPerformed -> snackbarDismissed()
        }
    }
    // One holder is passed down to the account details section and also registered on this
    // snackbar host, so copy events raised in the list are heard here.
    val copyableState = rememberCopyableState()
    scaffoldState.snackbarHostState.ListenClipboardCopyEvents(copyableState)
    // Starts hidden. Because skipHalfExpanded is false, the sheet may also rest half expanded.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = false)
    // The sheet state is created here but only passed on, together with the alias state and the
    // hidden callback. No other code in this file opens or closes the sheet.
    HandleBottomSheetStateChanges(sheetState, onBottomSheetHidden, state.updateAliasState)
    Scaffold(
        modifier = modifier.fillMaxSize().testTag("TEST_TAG_ACCOUNTCONDITIONSTESTTAGS_SCAFFOLD"),
        state = scaffoldState,
        topBar = {
            TopAppBar(
                title = stringResource(state.titleResId),
                primaryNavIcon = painterResource(R.drawable.ic_back),
                primaryNavContentDescription = stringResource(CommonR.string.back),
                onPrimaryNavClick = onNavigateUp
            )
        },
        snackbarHost = { hostState -> SnackbarHost(hostState) }
    ) { _ ->
        ModalBottomSheetLayout(
            sheetContent = {
                if (state.updateAliasState.isVisible) {
                    // The done callback also serves as the keyboard action
                    UpdateAliasBottomSheet(
                        state.updateAliasState,
                        onAliasUpdateCancel,
                        onAliasUpdateDone,
                        onAliasUpdateDone,
                        onAliasTextChanged,
                        Modifier.testTag("TEST_TAG_ACCOUNTCONDITIONSTESTTAGS_UPDATEALIASBOTTOMSHEET")
                    )
                }
            },
            sheetState = sheetState,
            sheetShape = EufemiaTheme.shape.large.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0)),
            scrimColor = Color.Black.copy(alpha = 0.32f)
        ) {
            // Kotlin selects the private overload below by this argument list.
            AccountConditionsScreen(
                state,
                onRefresh,
                onPrimaryAccountSelected,
                onUpdateAliasRequested,
                copyableState,
                onClickCardItem,
                onCloseAccountClick,
                onCloseAccountActionClick,
                onDialogDismissClick
            )
        }
    }
}

/**
 * Preview of the error poster alone, inside the app theme, with a fixed message.
 */
@Composable
@Preview
private fun AccountConditionsScreenErrorPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        AccountConditionsErrorPoster("Error")
    }
}

/**
 * The shimmer carries a content description, so accessibility services announce loading instead of
 * an unlabelled placeholder.
 */
@Composable
private fun AccountConditionsLoading(modifier: Modifier = Modifier) {
    val loadingDescription = stringResource(R.string.loading)
    CellShimmer(modifier.semantics { contentDescription = loadingDescription })
}

/**
 * The poster gets null as its first argument and small padding around it.
 */
@Composable
private fun AccountConditionsErrorPoster(message: String, modifier: Modifier = Modifier) {
    ErrorPoster(null, message, modifier.padding(Dimens.INSTANCE.small.dp))
}

/**
 * Builds the scrollable content. The list and the refresh indicator share one pull-refresh state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun AccountConditionsScreen(
    state: AccountConditionsViewModel.UiState,
    onRefresh: () -> Unit,
    onPrimaryAccountSelected: (String) -> Unit,
    onUpdateAliasRequested: () -> Unit,
    copyableState: ComposeStateHolder,
    onClickCardItem: (CardUIState) -> Unit,
    onCloseAccountClick: () -> Unit,
    onCloseAccountActionClick: () -> Unit,
    onDialogDismissClick: () -> Unit
) {
    // A Box lets the refresh indicator sit on top of the list instead of taking up a list row.
    Box {
        // Refreshing is driven by state.isRefreshing. A pull only calls onRefresh, and the
        // indicator keeps spinning until the state reports that refreshing has finished.
        val pullRefreshState = rememberPullRefreshState(state.isRefreshing, { onRefresh() })
        LazyColumn(
            Modifier.pullRefresh(pullRefreshState).testTag("TEST_TAG_ACCOUNTCONDITIONSTESTTAGS_LAZY_COLUMN")
        ) {
            // A LoadingState with shimmerCount zero produces an empty list. An Error adds exactly
            // one item.
            when (state) {
                is UiState.LoadingState -> items(state.shimmerCount) { AccountConditionsLoading() }
                is UiState.Error -> item { AccountConditionsErrorPoster(state.errorMessage) }
                is UiState.DebitSuccessState -> DebitSuccessState(
                    state,
                    onPrimaryAccountSelected,
                    onUpdateAliasRequested,
                    copyableState,
                    onClickCardItem,
                    onCloseAccountClick,
                    onCloseAccountActionClick,
                    onDialogDismissClick
                )
                is UiState.CreditSuccessState -> CreditSuccessState(
                    state,
                    onPrimaryAccountSelected,
                    onUpdateAliasRequested,
                    copyableState,
                    onCloseAccountClick,
                    onClickCardItem,
                    onCloseAccountActionClick,
                    onDialogDismissClick
                )
            }
        }
        // The indicator is declared after the list, so it draws above it.
        PullRefreshIndicator(
            state.isRefreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter).testTag("TEST_TAG_ACCOUNTCONDITIONSTESTTAGS_PULL2REFRESH")
        )
    }
}

/**
 * Builds the credit account rows in this order: header, account details, credit details, cards,
 * close account, then a bottom spacer. Each nullable part adds no items when it is null, and the
 * later sections move up.
 */
private fun LazyListScope.CreditSuccessState(
    state: AccountConditionsViewModel.UiState.CreditSuccessState,
    onPrimaryAccountSelected: (String) -> Unit,
    onUpdateAliasRequested: () -> Unit,
    copyableState: ComposeStateHolder,
    onCloseAccountClick: () -> Unit,
    onClickCardItem: (CardUIState) -> Unit,
    onCloseAccountActionClick: () -> Unit,
    onDialogDismissClick: () -> Unit
) {
    headerSection(state.header, onPrimaryAccountSelected, onUpdateAliasRequested)
    // The copy holder goes only to the account details, which suggests that is where copyable
    // values appear.
    state.accountDetails?.let { accountDetailsSection(it, copyableState) }
    state.creditDetails?.let { creditDetailsSection(it) }
    // The card list is wrapped in a ValueHolder before it reaches the section.
    cardsSection(ValueHolder(state.cards), onClickCardItem)
    state.closeAccount?.let {
        closeAccountSection(it, onCloseAccountClick, onCloseAccountActionClick, onDialogDismissClick)
    }
    // The trailing spacer is as tall as the navigation bar inset, so the last row can scroll clear
    // of the system navigation bar.
    item { Spacer(Modifier.navigationBarsPadding()) }
}

/**
 * Builds the debit account rows. Unlike the credit rows, balance, interest rates and fees are
 * always added, while account details and close account are still skipped when null.
 */
private fun LazyListScope.DebitSuccessState(
    state: AccountConditionsViewModel.UiState.DebitSuccessState,
    onPrimaryAccountSelected: (String) -> Unit,
    onUpdateAliasRequested: () -> Unit,
    copyableState: ComposeStateHolder,
    onClickCardItem: (CardUIState) -> Unit,
    onCloseAccountClick: () -> Unit,
    onCloseAccountActionClick: () -> Unit,
    onDialogDismissClick: () -> Unit
) {
    headerSection(state.header, onPrimaryAccountSelected, onUpdateAliasRequested)
    balanceSection(state.balance)
    state.accountDetails?.let { accountDetailsSection(it, copyableState) }
    cardsSection(ValueHolder(state.cards), onClickCardItem)
    // Interest rates and fees come after the cards, so the cards sit between account details and
    // pricing.
    interestRatesSection(state.interestRates)
    feesSection(state.fees)
    state.closeAccount?.let {
        closeAccountSection(it, onCloseAccountClick, onCloseAccountActionClick, onDialogDismissClick)
    }
    // The same inset spacer ends the list, as in the credit case.
    item { Spacer(Modifier.navigationBarsPadding()) }
}
