/*
 * Hosts the saving accounts Compose screen and connects it to SavingAccountsViewModel, which owns
 * the screen state and emits one-shot SavingAccountsEvent values. The screen renders the state
 * flow and forwards user actions to the ViewModel methods. The fragment collects events and turns
 * them into navigation or a browser tab. Accounts load when the view is created and reload when a
 * saved-state refresh flag turns true.
 */
package no.mivarex.minbank.features.savings.accounts

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ciam.login.SamlWebLauncher
import dagger.hilt.android.AndroidEntryPoint
import extensions.getSavedStateLiveData
import javax.inject.Inject
import navigation.navigateIfCurrent
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.R
import strings.StringLookup

@AndroidEntryPoint
class SavingAccountsFragment : HiltSavingAccountsFragmentBase(-1, Flow.STANDARD) {

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    private val viewModel: SavingAccountsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(overlayType = OverlayType.STANDARD) {
                    val state = viewModel.savingAccountsStateFlow.collectAsState()
                    // The constant key starts this collector once when the content enters
                    // composition, and keeps it from restarting on recomposition.
                    LaunchedEffect("init") {
                        viewModel.eventFlow.collect {
                            handleEvent(it)
                        }
                    }
                    SavingAccountsScreen(
                        state.value,
                        viewModel::emitResetEvent,
                        viewModel::navigateBack,
                        viewModel::emitAccountSelection,
                        viewModel::selectSubAccount,
                        viewModel::clearError
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the list loads again after returning from the back
        // stack.
        viewModel.loadSavingAccounts()
        observeRefresh()
    }

    private fun observeRefresh() {
        // Only a true value in this saved-state entry triggers a reload, and that reload passes
        // true; false is ignored, and nothing is observed when the call returns null.
        getSavedStateLiveData<Boolean>("key_refresh_saving_accounts")?.observe(viewLifecycleOwner) { refresh ->
            if (refresh) {
                viewModel.loadSavingAccounts(true)
            }
        }
    }

    private fun handleEvent(event: SavingAccountsEvent) {
        when (event) {
            SavingAccountsEvent.ShowErrorMessage -> showError()
            SavingAccountsEvent.NavigateBack -> navigateBack()
            is SavingAccountsEvent.NavigateToAccountDetails -> navigateToAccountDetails(event)
            is SavingAccountsEvent.NavigateToSubAccountDetails -> navigateToSubAccountDetails(event)
        }
    }

    private fun showError() {
        // An error sends the user to the overview, with this fragment's destination id passed next
        // to the action.
        findNavController().navigateIfCurrent(
            SavingAccountsDirections.toOverviewDirections(),
            R.id.savingAccountsFragment
        )
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun navigateToAccountDetails(event: SavingAccountsEvent.NavigateToAccountDetails) {
        // The event carries only the account identifier, so the provider type comes from a string
        // lookup.
        val navAction =
            SavingAccountsDirections.toAccountDetailsV2(event.accountIdentifier, StringLookup.a(13974))
        findNavController().navigate(navAction)
    }

    private fun navigateToSubAccountDetails(event: SavingAccountsEvent.NavigateToSubAccountDetails) {
        // Sub-accounts open their SSO link in a custom tab instead of a navigation graph
        // destination.
        customTabActivityHelper.launchCustomTab(Uri.parse(event.ssoLink))
    }
}
