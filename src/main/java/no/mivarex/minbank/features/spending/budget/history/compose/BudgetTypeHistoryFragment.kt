/*
 * Hosts BudgetTypeHistoryScreen in a fragment and turns view-model events into navigation.
 * onCreateView asks the view model to refresh, then builds a ComposeView whose content collects
 * the view-model state and hands it to the screen, along with callbacks that forward item clicks,
 * retry and toolbar clicks to the view model. A LaunchedEffect collects the view model's events:
 * Default navigates up, and NavigateToHistory navigates to the history destination with the
 * event's code, type and name. Each onResume sets the activity's status bar colour from a theme
 * attribute.
 */
package no.mivarex.minbank.features.spending.budget.history.compose

import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import app.constants.IntConstants
import app.theme.service.ThemeServiceHolder
import kotlinx.coroutines.Dispatchers
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.eufemia.theming.service.Flow

class BudgetTypeHistoryFragment : BudgetTypeHistoryFragmentBase() {
    /**
     * Scoped to this fragment by viewModels(), so the state survives configuration changes while
     * the fragment lives.
     */
    val viewModel: BudgetTypeHistoryViewModel by viewModels()

    /**
     * If the attribute does not resolve, typedValue.data keeps its default of 0, and that value is
     * returned unchanged.
     */
    private fun Fragment.resolveThemeAttr(@AttrRes attr: Int, @StyleRes fallbackTheme: Int): Int {
        val typedValue = TypedValue()
        // Passing true for resolveRefs follows references, so data holds the final value rather
        // than a reference.
        ContextThemeWrapper(this.context, fallbackTheme).theme?.resolveAttribute(attr, typedValue, true)

        return typedValue.data
    }

    private fun Fragment.applyStatusBarColor() {
        requireActivity().window.statusBarColor = resolveThemeAttr(
            IntConstants.themeStatusBarColorAttr,
            ThemeServiceHolder.INSTANCE.themeService.getThemeResource(Flow.STANDARD)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs each time the view is created, so loading starts before the first composition.
        viewModel.refresh()

        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(OverlayType.STANDARD) {

                    val uiState = viewModel.getState().collectAsState()

                    BudgetTypeHistoryScreen(
                        state = uiState.value,
                        onItemClick = { code, name, type ->
                            if (code != null && name != null && type != null) {
                                // The callback gives code, name and type, but selectBudgetType
                                // takes name, type and code; a click with any null field is
                                // ignored.
                                viewModel.selectBudgetType(name, type, code)
                            }
                        },
                        onRetryButtonClick = viewModel::refresh,
                        onToolbarPrimaryIconClick = { viewModel.dismiss() }
                    )

                    // Reacts to navigation events emitted by the view model
                    LaunchedEffect("init", Dispatchers.Main.immediate) {
                        // Both effect keys are constants, so collection starts once per
                        // composition and stops when the ComposeView leaves it; the dispatcher is
                        // only a key, not the coroutine context.
                        viewModel.getEvents().collect { event ->
                            if (event == BudgetHistoryNavigation.Default.INSTANCE) {
                                // this@apply is the ComposeView, whose place in the view tree lets
                                // findNavController locate the controller.
                                Navigation.findNavController(this@apply).navigateUp()
                            } else if (event is BudgetHistoryNavigation.NavigateToHistory) {

                                val direction = BudgetHistoryFragmentDirections.actionToBudgetHistoryFragment(
                                    budgetTypeCode = event.budgetTypeCode,
                                    budgetType = event.budgetType,
                                    budgetTypeName = event.budgetTypeName
                                )

                                Navigation.findNavController(this@apply).navigate(direction)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the colour is set again whenever the fragment comes back to
        // the foreground.
        applyStatusBarColor()
    }
}
