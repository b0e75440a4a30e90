/*
 * Shows the conditions of a credit account as a Compose screen driven by
 * AccountConditionsViewModel. When the view is created, the fragment hands the navigation
 * arguments to the view model, registers a fragment-result listener that reloads the account, and
 * starts collecting one-off view actions. State flows from viewModel.stateFlow into
 * AccountConditionsScreen, and user input flows back through the lambdas and view-model method
 * references passed to it. View actions from eventsFlow become navigation, a dial intent or a
 * custom tab launch.
 */
package no.mivarex.minbank.features.accountcondition.credit

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ciam.login.SamlWebLauncher
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.NavigationTransition
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.common.util.NavigationUtils
import no.mivarex.minbank.common.util.createDialIntent
import no.mivarex.minbank.features.accountcondition.AccountConditionsScreen
import no.mivarex.minbank.features.accountcondition.AccountConditionsViewModel
import strings.StringLookup

class AccountConditionsCreditFragment : ComponentFragment() {

    /**
     * Field-injected and lateinit, so reading it before injection throws; it is used only to open
     * LaunchUrlAction URLs.
     */
    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    /**
     * Scoped to this fragment, so the same instance serves both the Compose content and the event
     * collector and survives configuration changes.
     */
    private val viewModel: AccountConditionsViewModel by viewModels()
    private val args: AccountConditionsCreditFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Until stateFlow emits, the screen renders LoadingState(false).
                val state by viewModel.stateFlow.collectAsState(
                    initial = AccountConditionsViewModel.UiState.LoadingState(false)
                )
                EufemiaTheme(OverlayType.STANDARD) {
                    // Arguments are positional, so their order must match
                    // AccountConditionsScreen's parameters; swapping two callbacks of the same
                    // type would still compile but wire the wrong handler.
                    AccountConditionsScreen(
                        state,
                        { this@AccountConditionsCreditFragment.findNavController().navigateUp() },
                        viewModel::onRefresh,
                        { card ->
                            val directions =
                                AccountConditionsCreditFragmentDirections.actionToCardDetails(
                                    cardId = card.cardId,
                                    accountName = card.accountName
                                )
                            // Opens card details for the clicked card, passing its cardId and
                            // accountName as navigation arguments.
                            NavigationUtils.navigateIfCurrent(
                                this@AccountConditionsCreditFragment.findNavController(),
                                directions,
                                NavigationTransition.DEFAULT
                            )
                        },
                        viewModel::onPrimaryAccountUpdated,
                        viewModel::onUpdateAliasRequest,
                        viewModel::onAliasUpdateCancelled,
                        viewModel::onAliasUpdateDone,
                        viewModel::onAliasTextChanged,
                        viewModel::onBottomSheetHidden,
                        viewModel::onSnackbarDismissed,
                        viewModel::onCloseAccountClicked,
                        viewModel::onCloseAccountAction,
                        viewModel::onCloseAccountDialogDismissClick
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears, by literal key, the listener and the stored result so that a result left in the
        // parent fragment manager is not delivered to a later view.
        parentFragmentManager.clearFragmentResultListener("primary_account_result_listener_request_key")
        parentFragmentManager.clearFragmentResult("primary_account_force_update_ui")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for every new view, so returning from the back stack calls onAccountSelected again
        // with the same arguments.
        viewModel.onAccountSelected(
            accountNumber = args.accountNumber,
            accountIdentifier = args.accountIdentifier,
            isFromAccountOverview = FROM_ACCOUNT_OVERVIEW,
            isCreditCard = args.accountCredit
        )
        registerPrimaryAccountResultListener()
        collectUiEvents()
    }

    /**
     * Register listener for the primary account result and reload the account details when it arrives.
     */
    private fun registerPrimaryAccountResultListener() {
        // Tied to viewLifecycleOwner, so the listener is removed when the view is destroyed; the
        // body reacts only when requestKey equals "primary_account_result_listener_request_key",
        // and any other key is ignored.
        parentFragmentManager.setFragmentResultListener(
            StringLookup.get(5891),
            viewLifecycleOwner
        ) { requestKey: String, bundle: Bundle ->
            when (requestKey) {
                "primary_account_result_listener_request_key" -> {
                    // getBoolean returns false when the bundle lacks this key, so a result without
                    // the flag reloads without forcing a UI update.
                    val forceUpdateOnResult =
                        bundle.getBoolean("primary_account_force_update_ui")
                    viewModel.loadAccount(
                        accountNumber = args.accountNumber,
                        forceRefresh = FROM_ACCOUNT_OVERVIEW,
                        forceUpdateUiOnOverviewResult = forceUpdateOnResult
                    )
                }
            }
        }
    }

    private fun collectUiEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least RESUMED and is cancelled below that,
            // so navigation and startActivity are never triggered from a paused view.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.eventsFlow.collect { action ->
                    when (action) {
                        is AccountConditionsViewModel.ViewAction.DismissAction -> {
                            val returnDirections = MinbankNavDirections.actionToAccountOverview(
                                shouldRefreshAccountOverview = true
                            )
                            NavigationUtils.navigateIfCurrent(
                                this@AccountConditionsCreditFragment.findNavController(),
                                returnDirections,
                                NavigationTransition.DEFAULT
                            )
                        }
                        is AccountConditionsViewModel.ViewAction.CallPhoneAction -> {
                            val context = requireContext()
                            // createDialIntent may return null, in which case nothing is started.
                            createDialIntent(
                                context,
                                action.number
                            )?.let { startActivity(it) }
                        }
                        is AccountConditionsViewModel.ViewAction.LaunchUrlAction -> {
                            customTabActivityHelper.launchCustomTab(Uri.parse(action.url))
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Always true, so every load reports coming from the account overview and forces a
         * refresh.
         */
        private const val FROM_ACCOUNT_OVERVIEW = true
    }
}
