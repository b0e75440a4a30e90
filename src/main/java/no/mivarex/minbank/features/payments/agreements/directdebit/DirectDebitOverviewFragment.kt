/*
 * Shows the direct-debit overview as Compose content inside a fragment and turns the view model's
 * one-off actions into navigation or a browser tab. Screen callbacks go to view-model methods,
 * which emit DirectDebitOverviewAction values on the actions flow. handleEvent maps each action to
 * a navigation call or to launching a signing page. Results from child screens arrive through
 * fragment result listeners, which reload view-model state. The custom-tab launcher is bound to
 * the host activity only while the fragment is started.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.browser.customtabs.CustomTabsCallback
import ciam.login.SamlWebLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.NavigationHelper
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.AgreementsOverviewEvent
import no.mivarex.minbank.models.PaymentStep
import no.mivarex.minbank.models.dto.AvtalegiroProposalDto
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksAgreementDto
import no.mivarex.minbank.models.dto.PaymentType
import strings.StringLookup

@AndroidEntryPoint
class DirectDebitOverviewFragment : DirectDebitOverviewFragmentBase(-1) {

    /**
     * viewModels() scopes the view model to this fragment, so the result listeners, the Compose
     * content and handleEvent all share one instance that outlives configuration changes.
     */
    private val viewModel: DirectDebitOverviewViewModel by viewModels()

    /**
     * Hilt injects this. onStart, onStop and handleEvent read it, and reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var customTabHelper: SamlWebLauncher

    /**
     * Unlike openAvtalegiroProvider, this passes a proposal and leaves startPaymentStep unset.
     */
    private fun openAvtalegiroProposal(proposal: AvtalegiroProposalDto?) {
        NavigationHelper.findNavController(this).navigate(
            MinbankNavDirections.avtalegiroFlowNavGraph(
                paymentType = PaymentType.AVTALEGIRO,
                avtalegiroProposal = proposal,
            )
        )
    }

    private fun registerFragmentResultListeners() {
        // Handles the swap-agreement result. A missing agreement id becomes an empty string for
        // the snackbar, and loadState always gets true here.
        setFragmentResultListener(StringLookup.decode(552)) { _, bundle ->
            val agreementId: String? = bundle.getString("SWAP_AGREEMENT_BUNDLE_KEY")
            val consentId: String? = bundle.getString("SWAP_AGREEMENT_CID_KEY")

            // The consent filter is set before loadState so the reload uses it. A null consent id
            // is passed through unchanged.
            viewModel.setAgreementIdToFilter(consentId)
            viewModel.startRefreshing()
            viewModel.showSnackBar(agreementId.orEmpty())
            viewModel.loadState(true)
        }
        // getBoolean returns false when the key is absent, so a result without the flag calls
        // loadState(false).
        setFragmentResultListener("DIRECT_DEBIT_DETAILS_REQUEST_KEY") { _, bundle ->
            val updated = bundle.getBoolean("DIRECT_DEBIT_DETAILS_BUNDLE_KEY")

            viewModel.loadState(updated)
        }
    }

    private fun handleEvent(event: DirectDebitOverviewAction) {
        when (event) {
            is DirectDebitOverviewAction.NavigateToDetails -> openDirectDebitDetails(event.directDebitObjectId)
            is DirectDebitOverviewAction.DirectDebitActionEmpty -> navigateBack()
            is DirectDebitOverviewAction.ShowAvtalegiroProposal -> event.proposal?.let {
                openAvtalegiroProposal(it)
            }

            is DirectDebitOverviewAction.DirectDebitActionNoop -> openAvtalegiroProvider()
            is DirectDebitOverviewAction.ShowOtherBankAgreement -> event.agreement?.let {
                openOtherBankAgreement(it)
            }
            is DirectDebitOverviewAction.NavigateToConsentApproval -> {
                // The signing URL opens in a custom tab. The callback watches that tab's
                // navigation events and reports one of them back to the view model.
                customTabHelper.launchCustomTab(
                    Uri.parse(event.signingUrl),
                    object : CustomTabsCallback() {
                        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                            super.onNavigationEvent(navigationEvent, extras)
                            // Navigation event 6 sends the overview back
                            if (navigationEvent == 6) {
                                viewModel.updateConsentState(AgreementsOverviewEvent.OverviewBack.INSTANCE)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Reached through DirectDebitActionEmpty, which the screen's navigateBack callback sends.
     */
    private fun navigateBack() {
        NavigationHelper.findNavController(this).navigateUp()
    }

    private fun openOtherBankAgreement(directDebit: DirectDebitOtherBanksAgreementDto) {
        NavigationHelper.findNavController(this).navigate(
            DirectDebitOverviewFragmentDirections.actionToSwapAgreementsDetailsFragment(directDebit)
        )
    }

    private fun openDirectDebitDetails(directDebitId: String) {
        val action = DirectDebitOverviewFragmentDirections.actionToDirectDebitDetailsFragment(directDebitId)
        NavigationHelper.findNavController(this).navigate(action)
    }

    private fun openAvtalegiroProvider() {
        NavigationHelper.findNavController(this).navigate(
            MinbankNavDirections.avtalegiroFlowNavGraph(
                paymentType = PaymentType.AVTALEGIRO,
                startPaymentStep = PaymentStep.AVTALEGIRO_PROVIDER,
            )
        )
    }

    /**
     * Listeners are registered on every view creation. A new listener for the same request key
     * replaces the earlier one, so handlers are not duplicated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())

        registerFragmentResultListeners()

        composeView.setContent {
            EufemiaTheme(OverlayType.STANDARD) {
                val viewModel = viewModel
                // The constant key starts collection once while this composition is active and
                // cancels it when the composition leaves. collect suspends, so handleEvent runs
                // for each action in order.
                LaunchedEffect("init") {
                    viewModel.actions.collect(::handleEvent)
                }
                // collectAsState turns each state flow into Compose state, so new values recompose
                // the screen.
                DirectDebitOverviewScreen(
                    uiState = viewModel.uiState.collectAsState().value,
                    completedMovePopupState = viewModel.snackBarState.collectAsState().value,
                    navigateBack = viewModel::sendEmptyAction,
                    navigateToNewDirectDebit = viewModel::sendNoopAction,
                    navigateToProposal = viewModel::showAvtalegiroProposal,
                    navigateToDetailsScreen = viewModel::showDirectDebitDetails,
                    navigateToDirectDebitSwap = viewModel::showOtherBankAgreement,
                    onConsentChangeClick = viewModel::setAgreementMoveEnabled,
                    dismissSnackBar = viewModel::dismissSnackBar,
                    onRefresh = viewModel::startRefreshing,
                )
            }
        }
        return composeView
    }

    override fun onStart() {
        super.onStart()
        // Binding here and unbinding in onStop ties the launcher to the activity only while the
        // fragment is visible.
        customTabHelper.bindActivity(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        customTabHelper.unbindActivity(requireActivity())
    }
}
