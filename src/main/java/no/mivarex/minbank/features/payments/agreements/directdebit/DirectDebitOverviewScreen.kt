/*
 * Draws the direct debit agreements overview with Compose. DirectDebitOverviewScreen builds a
 * scaffold with a top bar, an extended action button and a snackbar, and places ScaffoldContent in
 * its body. ScaffoldContent fills a pull-to-refresh LazyColumn through the LazyListScope
 * extensions below. addAgreementSections adds proposals, direct debits and, when agreement move is
 * on, the consent toggle and other-bank agreements. Each extension picks its items by matching the
 * sealed state it is given. All navigation and data changes leave through callbacks. The only
 * local state is the scaffold, the refresh state and whether the consent dialog is open.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import common.CommonStrings
import app.ui.dimens.Dimens
import app.ui.model.IconSpec
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.cell.CellWithRightIconShimmer
import no.mivarex.tetris.library.components.dialog.AlertButton
import no.mivarex.tetris.library.components.dialog.AlertDialog
import no.mivarex.tetris.library.components.scaffold.FabVariant
import no.mivarex.tetris.library.components.scaffold.ScaffoldFab
import no.mivarex.tetris.library.components.snackbar.SnackBarHost
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.AgreementsOverviewEvent
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.AgreementsOverviewUiState
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.CompletedMoveSnackBarState
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.DirectDebitState
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.DirectDebitOverviewState
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.OtherBanksAgreements
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.ProposalState
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.otherBankAgreementsList as addAgreementsOtherBankList
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.changingConsentToggle as addChangingConsentToggle
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.disabledConsentToggle as addDisabledConsentToggle
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.disabledConsentToggleWithInfo as addDisabledConsentToggleWithInfo
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.enabledConsentToggle as addEnabledConsentToggle
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.enabledConsentToggleWithInfo as addEnabledConsentToggleWithInfo
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.addFooter
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.addHeader
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.agreementsListError
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.directDebitList
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.emptyList
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.proposalList

private val snackbarHostLambda: @[Composable] ((SnackbarHostState) -> Unit) = {
    SnackBarHost(hostState = it)
}

/** The overview hands a direct debit on by its objectId (what directDebitList gives). */
typealias DirectDebit = String
typealias Proposal = no.mivarex.minbank.models.dto.AvtalegiroProposalDto
typealias OtherBankAgreement = no.mivarex.minbank.models.dto.DirectDebitOtherBanksAgreementDto

/**
 * Shows an alert only while showDialog is true. Confirming calls onConsentChange(false) and then
 * onClose, and the dismiss button only calls onClose. onDismissRequest is empty, so a dismiss
 * request outside the buttons leaves showDialog unchanged and the dialog stays open.
 */
@Composable
fun ConsentConfirmationDialog(
    showDialog: Boolean,
    onConsentChange: (Boolean) -> Unit,
    onClose: () -> Unit
){
    if (showDialog){
        AlertDialog(modifier = Modifier.testTag("overview_consent_confirmation_dialog").padding(horizontal = Dimens.INSTANCE.large.dp),title = stringResource(SlotConstants.CONSENT_DIALOG_TITLE),
            message = stringResource(SlotConstants.CONSENT_DIALOG_MESSAGE),
            onDismissRequest = {},
            positiveButton = AlertButton(stringResource(SlotConstants.CONSENT_DIALOG_CONFIRM), {onConsentChange(false); onClose() }),
            negativeButton = AlertButton(stringResource(SlotConstants.CONSENT_DIALOG_DISMISS), { onClose() }),
            properties = DialogProperties(usePlatformDefaultWidth = true)
        )
    }
}

/**
 * Reacts to completedMovePopupState with a snackbar and disables the button unless the state is
 * DirectDebitUiStateItems. Every other action is forwarded to the callbacks the caller passes in.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun DirectDebitOverviewScreen(
    uiState: AgreementsOverviewUiState,
    completedMovePopupState: CompletedMoveSnackBarState,
    navigateBack: () -> Unit,
    dismissSnackBar: () -> Unit,
    navigateToDetailsScreen: (DirectDebit) -> Unit,
    navigateToNewDirectDebit: () -> Unit,
    navigateToProposal: (Proposal) -> Unit,
    navigateToDirectDebitSwap: (OtherBankAgreement) -> Unit,
    onConsentChangeClick: (Boolean) -> Unit,
    onRefresh: () -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    // stringResource is composable, so the label is read here, outside the LaunchedEffect
    // coroutine.
    val labelActionPerformed = stringResource(SlotConstants.SNACKBAR_ACTION_LABEL)
    // The effect restarts only when isVisible changes. A flag that stays true shows the snackbar
    // once, and it needs a false then true sequence to show it again.
    LaunchedEffect(completedMovePopupState.isVisible) {
        if (completedMovePopupState.isVisible) {
            // showSnackbar suspends until the snackbar ends. Then both a timeout or swipe
            // (Dismissed) and a press on the label (ActionPerformed) call dismissSnackBar.
            scaffoldState.snackbarHostState.showSnackbar(
                completedMovePopupState.message, labelActionPerformed, duration = SnackbarDuration.Long
            ).also {
                when (it) {
                    SnackbarResult.Dismissed, SnackbarResult.ActionPerformed -> dismissSnackBar.invoke()
                    else -> Unit
                }
            }
        }
    }
    val modifier = Modifier
        .fillMaxSize()
    // The button is always visible and not loading, and its enabled state is set separately
    // through isFabEnabled.
    val fab = FabVariant.ExtendedFab(
        title = stringResource(SlotConstants.overview_new_direct_debit),
        children = listOf(),
        isVisible = true,
        isLoading = false,
        icon = IconSpec(iconRes = AttributeIdsF.FAB_ICON, contentDescription = null),
        extendedInitialValue = false,
        large = false,
        shouldHaveRotationAnimation = false,
        contentDescription = null
    )
    // Like addAgreementSections, this uses a safe cast. Any state other than
    // DirectDebitUiStateItems leaves the button disabled.
    ScaffoldFab(
        topBar = { TopBar(navigateBack) },
        snackBarHost = { SnackbarHost(hostState = it) },
        fab = fab,
        modifier = modifier,
        isFabEnabled = (uiState.directDebitState as? DirectDebitOverviewState.DirectDebitUiStateItems)?.isNewDirectDebitEnabled ?: false,
        onFabClick = navigateToNewDirectDebit,
        scaffoldState = scaffoldState,
    ) {
        // The scaffold's inner padding is applied so the list is not drawn under the top bar or
        // the button.
        ScaffoldContent(
            modifier = Modifier.padding(it),
            uiState = uiState,
            navigateToDetailsScreen = navigateToDetailsScreen,
            navigateToProposal = navigateToProposal,
            navigateToDirectDebitSwap = navigateToDirectDebitSwap,
            onConsentChangeClick = onConsentChangeClick,
            onRefresh = onRefresh
        )
    }
}

/**
 * Wraps the agreement list in pull-to-refresh, draws the refresh indicator on top of the list, and
 * owns the consent confirmation dialog. The toggle's callback is wrapped before the list receives
 * it.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
private fun ScaffoldContent(
        modifier: Modifier = Modifier,
        uiState: AgreementsOverviewUiState,
        navigateToDetailsScreen : (DirectDebit) -> Unit,
        navigateToProposal : (Proposal) -> Unit,
        navigateToDirectDebitSwap: (OtherBankAgreement) -> Unit,
        onConsentChangeClick: (Boolean) -> Unit,
        onRefresh: () -> Unit
) {
    // The indicator follows uiState.isRefreshing, and a pull only calls onRefresh. The caller has
    // to set isRefreshing back to false.
    val pullRefreshState = rememberPullRefreshState(uiState.isRefreshing, { onRefresh() })

    // Kept with remember only, so the flag starts as false again whenever this composable leaves
    // and re-enters the composition.
    var showDialog by remember{ mutableStateOf(false)}

    Box(Modifier.pullRefresh(pullRefreshState)) {
        LazyColumn(
            modifier = modifier, contentPadding = PaddingValues(bottom = 100.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // Example: if the toggle reports false, showDialog becomes true and nothing is sent
            // yet. If it reports true, showDialog becomes false and onConsentChangeClick(true) is
            // called straight away.
            addAgreementSections(
                uiState,
                navigateToDetailsScreen,
                navigateToProposal,
                navigateToDirectDebitSwap,
                // Switching consent off goes through the confirmation dialog first
                onConsentChangeClick = {
                    showDialog = !it
                    if (it) {
                        onConsentChangeClick(true)
                    }
                }
            )
        }
        // Drawn after the LazyColumn inside the Box, so it sits above the list at the top centre.
        PullRefreshIndicator(
            uiState.isRefreshing,
            pullRefreshState,
            Modifier
                .testTag("refresh_indicator")
                .align(Alignment.TopCenter)
        )
        // The dialog receives the caller's onConsentChangeClick, not the wrapper above, so
        // confirming sends false directly without opening the dialog again.
        ConsentConfirmationDialog(showDialog,onConsentChangeClick,
            {showDialog = false}
        )
    }
}

/**
 * Top bar with the overview title and a back icon that calls navigateBack.
 */
@Composable
private fun TopBar(navigateBack: () -> Unit) {
    TopAppBar(
        title = stringResource(id = SlotConstants.OVERVIEW_TITLE), modifier = Modifier.statusBarsPadding().testTag("overview_top_app_bar"),
        primaryNavIcon = painterResource(id = AttributeIdsF.BACK_ICON),
        primaryNavContentDescription = stringResource(id = CommonStrings.BACK_CONTENT_DESCRIPTION),
        onPrimaryNavClick = navigateBack
    )
}

/**
 * Always adds the header, then chooses the toggle variant from the consentState subtype. The two
 * enabled variants are followed by the other-bank agreements section, which ends with the footer.
 * The disabled and changing variants add the footer at once. Each branch therefore adds one
 * footer.
 */
fun LazyListScope.addOverviewItems(
    uiState: AgreementsOverviewUiState,
    onConsentChangeClick: (Boolean) -> Unit,
    navigateToDirectDebitSwap: (OtherBankAgreement) -> Unit,
) {
    addHeader()
    when(val consentState = uiState.consentState){
        is AgreementsOverviewEvent.OverviewDateSelected -> {
            addEnabledConsentToggle(consentState.date, onConsentChangeClick)
            addOtherBankAgreements(uiState.otherBanksAgreements, navigateToDirectDebitSwap)
        }
        is AgreementsOverviewEvent.OverviewItemDateSelected -> {
            addEnabledConsentToggleWithInfo(consentState.activeUntil, consentState.index, onConsentChangeClick, Modifier.testTag("overview_other_agreements_empty_list"))
            addOtherBankAgreements(uiState.otherBanksAgreements, navigateToDirectDebitSwap)
        }
        is AgreementsOverviewEvent.OverviewBack -> {
            addDisabledConsentToggle(onConsentChangeClick)
            addFooter()
        }
        is AgreementsOverviewEvent.OverviewItemSelected -> {
            addDisabledConsentToggleWithInfo(consentState.index, onConsentChangeClick, Modifier.testTag("browser_warning_message"))
            addFooter()
        }
        is AgreementsOverviewEvent.OverviewDismiss -> {
            addChangingConsentToggle(onConsentChangeClick)
            addFooter()
        }
    }
}

/**
 * Chooses the direct debit items from the DirectDebitState case. Loading gives a shimmer block,
 * Empty gives an information item, Content gives the list, and Error gives an error item with the
 * direct debit sub header and the state's message.
 */
private fun LazyListScope.addDirectDebitItems(
    directDebitState: DirectDebitState,
    navigateToDetailsScreen : (DirectDebit) -> Unit
) {
    when (directDebitState) {
        is DirectDebitState.Loading -> {
            listShimmer("overview_direct_debit_shimmer")
        }

        is DirectDebitState.Empty -> {
            emptyList(SlotConstants.EMPTY_LIST_INFORMATION)
        }

        is DirectDebitState.Content -> {
            // Each row hands its objectId to navigateToDetailsScreen, matching the DirectDebit
            // alias.
            directDebitList(directDebitState.list, navigateToDetailsScreen)
        }

        is DirectDebitState.Error -> {
            agreementsListError(SlotConstants.LIST_ERROR_TITLE, SlotConstants.LIST_SUB_HEADER_DIRECT_DEBIT, directDebitState.message)
        }
    }
}

/**
 * Adds nothing when directDebitState is not DirectDebitUiStateItems, which leaves the list empty.
 * Otherwise the order is proposals (only if enabled), then direct debits, then overview items
 * (only if agreement move is on). For example, with proposals off and move on, the list is direct
 * debit items, header, toggle and other-bank section.
 */
fun LazyListScope.addAgreementSections(
        uiState: AgreementsOverviewUiState,
        navigateToDetailsScreen : (DirectDebit) -> Unit,
        navigateToProposal : (Proposal) -> Unit,
        navigateToDirectDebitSwap: (OtherBankAgreement) -> Unit,
        onConsentChangeClick: (Boolean) -> Unit
) {
    (uiState.directDebitState as? DirectDebitOverviewState.DirectDebitUiStateItems)?.let { state ->

        if (state.isDirectDebitProposalsEnabled) {
            addProposals(state.proposalState, navigateToProposal)
        }

        addDirectDebitItems(state.directDebitState, navigateToDetailsScreen)
        if (uiState.isAgreementMoveEnabled)
            addOverviewItems(uiState, onConsentChangeClick, navigateToDirectDebitSwap)
    }

}

/**
 * Adds one lazy item holding six shimmer cells, tagged with the given tag.
 */
fun LazyListScope.listShimmer(tag: String) {
    item {
        Column(
            modifier = Modifier.testTag(tag)
        ) {
            repeat(6) {
                CellWithRightIconShimmer(Modifier.fillMaxWidth())
            }
        }
    }
}

/**
 * Adds the other-bank agreements section and its footer.
 */
fun LazyListScope.addOtherBankAgreements(
    otherBankAgreementsState: OtherBanksAgreements,
    navigateToDirectDebitSwap: (OtherBankAgreement) -> Unit,
) {
    when(otherBankAgreementsState){
        is OtherBanksAgreements.Loaded -> {
            addAgreementsOtherBankList(true, otherBankAgreementsState.list, navigateToDirectDebitSwap)
            addFooter()
        }
        is OtherBanksAgreements.Empty -> {
            addFooter()
        }
        is OtherBanksAgreements.Error -> {
            // In this branch the footer comes before the error item, while in the other branches
            // it comes last.
            addFooter()
            agreementsListError(SlotConstants.LIST_ERROR_TITLE, SlotConstants.ACCOUNT_SWITCH_LIST_AGREEMENT_LIST_TITLE, otherBankAgreementsState.message)
        }
        is OtherBanksAgreements.Loading -> {
            listShimmer("overview_other_agreements_shimmer")
            addFooter()
        }
    }
}



/**
 * Written as a when expression, so the compiler requires every ProposalState case. A new subtype
 * will not compile until it is handled here. No item is added for a loading state.
 */
fun LazyListScope.addProposals(proposalState: ProposalState, navigateToProposal: (Proposal) -> Unit) =
    when (proposalState) {
        is ProposalState.Content -> {
            proposalList(proposalState.list, navigateToProposal)
        }

        is ProposalState.Error -> {
            agreementsListError(SlotConstants.LIST_ERROR_TITLE, SlotConstants.LIST_SUB_HEADER_PROPOSAL, proposalState.message)
        }
    }
