/*
 * Shows the conditions of one debit account in a ComposeView and connects the screen's callbacks
 * to AccountConditionsViewModel. The ViewModel's state flow drives what is drawn, and its event
 * flow is turned into navigation, a dial intent or a custom tab. In onViewCreated the account from
 * the navigation arguments is handed to the ViewModel first. Only then is a fragment result
 * listener registered to reload the account, and UI event collection started. onDestroyView clears
 * the listener and a stored result on the parent fragment manager.
 */
package no.mivarex.minbank.features.accountcondition.debit

import android.content.Intent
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
import kotlinx.coroutines.launch
import navigation.NavigationTransition
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.common.util.NavigationUtils
import no.mivarex.minbank.common.util.createDialIntent
import no.mivarex.minbank.features.accountcondition.AccountConditionsScreen
import no.mivarex.minbank.features.accountcondition.AccountConditionsViewModel
import no.mivarex.minbank.features.accountcondition.CardUIState
import strings.StringLookup

class AccountConditionsDebitFragment : AccountConditionsDebitFragmentBase() {

    /**
     * Scoped to this fragment, so the ViewModel and its state survive a view rebuild such as
     * rotation.
     */
    private val viewModel by viewModels<AccountConditionsViewModel>()
    private val navArgs by navArgs<AccountConditionsDebitFragmentArgs>()
    /**
     * Always false here, and passed both when the account is first selected and when it is
     * reloaded after a result.
     */
    private val primaryAccountFlag = false

    /**
     * Must be assigned before a LaunchUrlAction arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customTabActivityHelper: SamlWebLauncher

    private fun registerResultListener() {
        // Bound to viewLifecycleOwner, so results are delivered only while the view exists and at
        // least STARTED.
        parentFragmentManager.setFragmentResultListener(
            StringLookup.a(14977),
            viewLifecycleOwner,
        ) { requestKey, result ->
            when (requestKey) {
                "primary_account_result_listener_request_key" -> {
                    // A missing key reads as false, so the reload is not forced unless the result
                    // sets it.
                    val forceUpdate = result.getBoolean("primary_account_force_update_ui")
                    viewModel.loadAccount(navArgs.accountNumber, primaryAccountFlag, forceUpdate)
                }
            }
        }
    }

    /**
     * Turns each ViewModel event into exactly one UI side effect.
     */
    private fun collectUiEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is RESUMED; it is cancelled on pause and
            // restarted from scratch on the next resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.eventsFlow.collect { action ->
                    when (action) {
                        is AccountConditionsViewModel.ViewAction.DismissAction -> {
                            // refresh = true tells the accounts screen to reload, since the
                            // account may have been closed or changed here.
                            val directions = MinbankNavDirections.accountsFragment(
                                refresh = true
                            )
                            NavigationUtils.navigateIfCurrent(
                                findNavController(),
                                directions,
                                NavigationTransition.DEFAULT
                            )
                        }
                        is AccountConditionsViewModel.ViewAction.CallPhoneAction -> {
                            // A null intent means no dial intent could be built, and then nothing
                            // is started.
                            createDialIntent(
                                requireContext(),
                                action.phoneNumber
                            )?.let { intent: Intent ->
                                startActivity(intent)
                            }
                        }

                        is AccountConditionsViewModel.ViewAction.LaunchUrlAction -> {
                            // Uri.parse does not validate, so a malformed URL still reaches the
                            // launcher.
                            customTabActivityHelper.launchCustomTab(Uri.parse(action.url))
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // navigateUp pops back to the previous destination rather than going to a fixed screen.
        val onBack: () -> Unit = { findNavController().navigateUp() }
        // Passes only the card id and account name to the card details destination.
        val onNavigateToCardDetails = { cardUIState: CardUIState ->
            val directions = AccountConditionsDebitFragmentDirections.accountConditionsDebitToCardDetails(
                cardId = cardUIState.cardId,
                accountName = cardUIState.accountName,
            )
            NavigationUtils.navigateIfCurrent(
                findNavController(),
                directions,
                NavigationTransition.DEFAULT
            )
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // Until the flow first emits, the screen is drawn with LoadingState(false).
                val state by viewModel.stateFlow.collectAsState(AccountConditionsViewModel.UiState.LoadingState(false))

                EufemiaTheme(OverlayType.STANDARD) {
                    // The callbacks are passed by position, so their order must match the
                    // parameter order of AccountConditionsScreen.
                    AccountConditionsScreen(
                        state,
                        onBack,
                        viewModel::onRefresh,
                        onNavigateToCardDetails,
                        viewModel::onPrimaryAccountUpdated,
                        viewModel::onUpdateAliasRequest,
                        viewModel::onAliasUpdateCancelled,
                        viewModel::onAliasUpdateDone,
                        viewModel::onAliasTextChanged,
                        viewModel::onBottomSheetHidden,
                        viewModel::onSnackbarDismissed,
                        viewModel::onCloseAccountClicked,
                        viewModel::onCloseAccountAction,
                        viewModel::onCloseAccountDialogDismissClick,
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This key is the request key the listener's when branch reacts to.
        parentFragmentManager.clearFragmentResultListener("primary_account_result_listener_request_key")
        parentFragmentManager.clearFragmentResult("primary_account_force_update_ui")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The trailing null is passed as the last argument, and primaryAccountFlag is false, as in
        // the reload path.
        viewModel.onAccountSelected(
            navArgs.accountNumber,
            navArgs.accountIdentifier,
            primaryAccountFlag,
            null,
        )
        // Registered after the account is selected, so a pending result reloads an account the
        // ViewModel already knows.
        registerResultListener()
        collectUiEvents()
    }
}
