package no.mivarex.minbank.features.vehicle.conditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import navigation.NavigationHelper
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType

/**
 * Written from its callers (it stood nowhere; its Hilt base, injector, arguments, view model and screen are in
 * the tree): a vehicle loan's conditions, the Compose screen that the loan details' info icon opens. It shows
 * the view model's state, loads the conditions when its view is made and again on the view model's retry
 * event, and goes back on the screen's up arrow.
 */
class VehicleLoanConditionsFragment : VehicleLoanConditionsBaseFragment() {

    private val viewModel by viewModels<VehicleLoanConditionsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            EufemiaTheme(overlayType = OverlayType.STANDARD) {
                val uiState = viewModel.getUiState().collectAsState()
                LaunchedEffect("SINGLE") {
                    viewModel.getEvents().collect { if (it is VehicleLoanConditionsViewModel.UiEvent.RetryEvent) viewModel.loadConditions() }
                }
                VehicleLoanConditionsScreen(
                    onNavigateUp = { NavigationHelper.navigatorFor(this@VehicleLoanConditionsFragment).navigateBack() },
                    onSnackbarDismissed = viewModel::dismissSnackbar,
                    state = uiState.value
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadConditions()
    }
}
