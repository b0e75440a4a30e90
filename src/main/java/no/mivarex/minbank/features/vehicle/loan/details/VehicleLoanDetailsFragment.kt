/*
 * Shows a vehicle loan's details as a Compose screen hosted in a fragment, wiring the screen's
 * callbacks to the view model and turning the view model's one-off actions into navigation. The
 * view model's state flow drives recomposition, while its action flow is collected once per
 * composition and mapped to going back, opening the loan conditions or opening the vehicle value.
 * Loading starts after the view exists, and the status bar color is reapplied from the theme on
 * every resume.
 */
package no.mivarex.minbank.features.vehicle.loan.details

import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.constants.IntConstants
import navigation.NavigationHelper
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.eufemia.theming.service.Flow
import no.mivarex.minbank.features.vehicle.VehicleNavigationDirections
import app.theme.service.ThemeServiceHolder

class VehicleLoanDetailsFragment : VehicleLoanDetailsBaseFragment() {

    private val viewModel by viewModels<VehicleLoanDetailsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            EufemiaTheme(overlayType = OverlayType.STANDARD) {
                val uiState = viewModel.uiState.collectAsState()
                // The constant key keeps a single collector alive for the whole composition
                // instead of restarting it on each recomposition.
                LaunchedEffect("SINGLE") {
                    viewModel.actionFlow.collect { handleUiEvent(it) }
                }
                VehicleLoanDetailsScreen(
                    state = uiState.value,
                    onSnackbarDismissed = viewModel::clearSnackbar,
                    onNavigateUp = viewModel::onDismissClicked,
                    onVehicleCardClick = viewModel::onVehicleValueClicked,
                    onInfoIconClick = viewModel::onConditionsClicked,
                    onRetryClick = viewModel::refresh
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        applyStatusBarColor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back from the back stack with a recreated view
        // loads again.
        viewModel.load()
    }

    private fun handleUiEvent(uiEvent: VehicleLoanDetailsViewModel.Action) {
        when (uiEvent) {
            VehicleLoanDetailsViewModel.Action.Dismiss -> NavigationHelper.navigatorFor(this).navigateBack()
            is VehicleLoanDetailsViewModel.Action.NavigateVehicleLoanConditions -> NavigationHelper.navigatorFor(this).navigateTo(VehicleLoanDetailsFragmentDirections.actionToVehicleLoanConditions(uiEvent.loanAccountNumber))
            is VehicleLoanDetailsViewModel.Action.NavigateVehicleValue -> NavigationHelper.navigatorFor(this).navigateTo(VehicleNavigationDirections.toValue(uiEvent.registrationNumber))
        }
    }

    private fun applyStatusBarColor() {
        // The color is resolved against the standard-flow theme resource, not the fragment's own
        // theme.
        requireActivity().window.statusBarColor = resolveThemeColor(IntConstants.statusBarColor, ThemeServiceHolder.INSTANCE.themeService.getThemeResource(Flow.STANDARD))
    }

    /**
     * Follows attribute references while resolving; if the attribute is not found, the value keeps
     * its initial data and that is returned.
     */
    private fun resolveThemeColor(@AttrRes attr: Int, themeStyle: Int): Int {
        val typedValue = TypedValue()
        ContextThemeWrapper(
            context,
            themeStyle
        ).theme?.resolveAttribute(
            attr,
            typedValue,
            true
        )
        return typedValue.data
    }
}
