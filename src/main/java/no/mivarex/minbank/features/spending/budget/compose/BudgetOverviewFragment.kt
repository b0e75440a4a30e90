/*
 * Renders the budget overview as Compose content inside a fragment, with a view model holding the
 * state and receiving every screen callback. onCreateView asks for a reload and then draws the
 * screen from the view model's state flow. A launched effect turns one-off view model events into
 * navigation calls. Fragment result listeners pass results from other screens back to the view
 * model so it can show a message.
 */
package no.mivarex.minbank.features.spending.budget.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.flow.screens.ResourceIds
import kotlinx.coroutines.Dispatchers
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.spending.budget.compose.BudgetOverviewViewModel.UiEvent
import strings.StringLookup

class BudgetOverviewFragment : BudgetOverviewBaseFragment() {
    /**
     * Scoped to this fragment, so the listeners and the Compose content share the same instance,
     * and it outlives configuration changes.
     */
    private val viewModel: BudgetOverviewViewModel by viewModels()

    private fun registerBudgetCreatedListener() {
        // Fires only when the bundle holds a string under this key; if the value is missing, the
        // result is ignored and no message is shown.
        setFragmentResultListener(StringLookup.a(5227)) { _, bundle ->
            bundle.getString("BUDGET_CREATED_BUNDLE_KEY")?.let { budgetName ->
                viewModel.showBudgetMessage(budgetName)
            }
        }
    }

    private fun registerBudgetDeletedListener() {
        setFragmentResultListener("BUDGET_DELETED") { _, _ ->
            viewModel.showBudgetDeletedMessage()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs each time the view is recreated, for example when returning here from the back
        // stack, so the budgets are requested again.
        viewModel.reloadBudgets()
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(overlayType = OverlayType.STANDARD) {
                    // collectAsState recomposes the screen whenever the flow emits a new state.
                    val state = viewModel.getUiStateFlow().collectAsState().value
                    BudgetOverviewScreen(
                        uiState = state,
                        onItemClick = viewModel::openBudgetDetails,
                        onHistoryItemClicked = viewModel::onBudgetSettingsClicked,
                        onFabClick = viewModel::onAddBudgetClicked,
                        onRefresh = viewModel::forceReloadBudgets,
                        onToolbarPrimaryIconClick = viewModel::onBackClicked,
                        snackbarDismissed = viewModel::clearErrorMessage,
                        onRetryButtonClick = viewModel::forceReloadBudgets
                    )

                    // Navigation events are handled with this ComposeView's NavController
                    LaunchedEffect("init", Dispatchers.Main.immediate) {
                        // The constant key keeps a single collector for the life of the
                        // composition, so recomposition does not restart it. The immediate main
                        // dispatcher handles events without posting them again.
                        viewModel.events.collect { event ->
                            when (event) {
                                UiEvent.NavigateToNewBudget -> {
                                    findNavController().navigate(ResourceIds.budgetCreateFragment)
                                }

                                UiEvent.NavigateToBudgetSettings -> {
                                    findNavController().navigate(BudgetOverviewDirections.navActionBudgetOverviewToBudgetHistoryFragment())
                                }

                                UiEvent.NavigateToBudgetCreate -> {
                                    // Leaves this screen by popping the back stack instead of
                                    // opening a new destination.
                                    findNavController().popBackStack()
                                }

                                is UiEvent.NavigateToBudgetDetails -> {
                                    findNavController().navigate(
                                        BudgetOverviewDirections.actionBudgetOverviewToBudgetDetailsFragment(event.budgetDto)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results delivered while this fragment was away reach these listeners once it is started
        // again.
        registerBudgetCreatedListener()
        registerBudgetDeletedListener()
    }
}
