/*
 * Hosts the vehicle screen as a Compose view inside a fragment, with a view model shared across
 * the vehicle navigation graph. User input from the screen goes to the view model, and the view
 * model replies through a flow of one-off actions. These actions become navigation, custom-tab
 * launches, keyboard hiding or pop-ups. When the view is created, the fragment logs the screen,
 * sets the window's keyboard mode, starts observing actions and asks for an initial access
 * refresh, in that order.
 */
package no.mivarex.minbank.features.vehicle

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import ciam.login.SamlWebLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.AnalyticsLogger
import logging.logScreen
import app.flow.screens.VehicleDirections
import no.mivarex.common.linkhandler.Link
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import navgraph.NavGraphIds
import no.mivarex.common.linkhandler.LinkHandler
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.vehicle.composables.VehicleScreen
import app.constants2.StringIds
import strings.StringLookup

@AndroidEntryPoint
class VehicleFragment : VehicleFragmentBase() {

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger
    @Inject
    lateinit var linkHandler: LinkHandler
    @Inject
    lateinit var samlWebLauncher: SamlWebLauncher

    /**
     * Because the model is scoped to the vehicle graph, fragments in that graph share one
     * instance, and it lives as long as the graph is on the back stack.
     */
    private val viewModel: VehicleViewModel by navGraphViewModels(NavGraphIds.vehicleGraph) { defaultViewModelProviderFactory }

    private val refreshAction: () -> Unit = {
        lifecycleScope.launch { samlWebLauncher.launchCustomTab(Uri.parse(getString(StringIds.customTabUrl))) }
    }
    private val linkClickAction: (String) -> Unit = { id ->
        findNavController().navigate(VehicleDirections.vehicleDetails(id))
    }

    private val openBrowserAction: () -> Unit = {
        startActivity(Intent(StringLookup.a(2709), Uri.parse(getString(StringIds.externalPageUrl))))
    }

    private fun hideSoftKeyboard() {
        // The system service is looked up through a string key, and the keyboard is hidden for
        // this fragment's window token with no flags.
        val imm = activity?.getSystemService(StringLookup.a(1843)) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * The view is built in code as a ComposeView, so no XML layout is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            EufemiaTheme(OverlayType.STANDARD) {
                // The empty item state is used as the initial value, so the first composition has
                // a state before the flow emits; each later emission triggers a recomposition.
                val state = viewModel.uiStateFlow.collectAsState(VehicleState.VehicleItemsState()).value
                // The loan and insurance callbacks all call requestSsoLogin; their result comes
                // back as an action handled in observeSideEffects.
                VehicleScreen(
                    state = state,
                    onToolbarPrimaryIconClick = { findNavController().navigateUp() },
                    onApplyCarLoanClicked = viewModel::requestSsoLogin,
                    onApplyCarLoanTextClicked = viewModel::requestSsoLogin,
                    onLinksClicked = { link -> linkHandler.handleLink(link as Link) },
                    onImeActionDone = { viewModel.showVehicleValue(it as String) },
                    onCalculateButtonClick = { viewModel.showVehicleValue(it as String) },
                    onInsurancePromoActionClick = viewModel::requestSsoLogin,
                    onInsurancePromoTextClick = viewModel::requestSsoLogin,
                    onVehicleInfoClick = { viewModel.showVehicleDetail(it as String) },
                )
            }
        }
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logScreenView()
        setupWindow()
    }

    private fun logScreenView() {
        analyticsLogger.logScreen("VehiclesLinksFragment")
    }

    private fun setupWindow() {
        // With ADJUST_PAN, the window pans instead of resizing when the keyboard opens, so the
        // focused input stays visible.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        observeSideEffects()
        // The first request passes false; a Retry action repeats it with true.
        viewModel.refreshAccess(false)
    }



    private fun observeSideEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Actions are collected only while the fragment is resumed; collection is cancelled on
            // pause and started again on resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.actionFlow.collect { event ->
                    when (event) {
                        // Dismiss needs no work here.
                        VehicleViewModel.VehicleAction.Dismiss -> Unit
                        VehicleViewModel.VehicleAction.Retry -> viewModel.refreshAccess(true)
                        is VehicleViewModel.VehicleAction.NavigateToVehicleValueFragment -> {
                            findNavController().navigate(VehicleDirections.vehicleValue(event.registrationNumber))
                            // The keyboard is hidden after navigating, because the number may have
                            // come from the input's done action.
                            hideSoftKeyboard()
                        }
                        is VehicleViewModel.VehicleAction.NavigateToVehicleDetail -> linkClickAction(event.vehicleRegistrationNumber)
                        is VehicleViewModel.VehicleAction.OpenSsoUrl -> samlWebLauncher.launchCustomTab(Uri.parse(event.url))
                        is VehicleViewModel.VehicleAction.ShowError -> PopUpPresenter.showInActivity(requireActivity(), SnackBarData(message = event.message), DialogConfig())
                        is VehicleViewModel.VehicleAction.PopupAction -> PopUpPresenter.showInActivity(requireActivity(), event.popUpData, DialogConfig())
                    }
                }
            }
        }
    }

}
