/*
 * Hosts the currency picker as a Compose view and hands the chosen currency back to the previous
 * screen. The view model's state feeds the screen, and the screen's preselect and select actions
 * call back into the view model. A Selected item from the view model's event flow makes the
 * fragment publish the item as a fragment result and pop itself off the back stack.
 */
package no.mivarex.minbank.features.payments.international.currencypicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import payments.newrecipient.state.CurrencyItemState
import navigation.NavigationHelper
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.international.newrecipient.state.CurrencyItem
import strings.StringLookup

public class CurrencyPickerFragment : CurrencyPickerFragmentBase() {

    private val viewModel: CurrencyPickerViewModel by viewModels()

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            EufemiaTheme(overlayType = OverlayType.FORMS) {
                // The constant key starts collection once and keeps it running while the view
                // stays composed, instead of restarting it on each recomposition.
                LaunchedEffect("init") {
                    viewModel.eventFlow.collect { state ->
                        handleItemState(state)
                    }
                }

                val uiState by viewModel.state.collectAsState()

                CurrencyPickerScreen(
                    uiState,
                    viewModel::preselectCurrency,
                    viewModel::selectCurrency
                )
            }
        }
    }

    private fun handleItemState(state: CurrencyItemState) {
        // Other item states are ignored here.
        if (state is CurrencyItemState.Selected) {
            returnSelectedCurrency(state.item)
        }
    }

    private fun navigateBack() {
        NavigationHelper.findNavController(this).popBackStack()
    }

    private fun returnSelectedCurrency(item: CurrencyItem) {
        // The result is set before popping, so it is waiting for the caller when its screen comes
        // back. The bundle key comes from StringLookup, and the listener must read that same key.
        setFragmentResult(REQUEST_KEY, bundleOf(StringLookup.get(14383) to item))
        navigateBack()
    }

    companion object {
        /**
         * A listener registered under this key receives the selected currency.
         */
        const val REQUEST_KEY = "CURRENCY_PICKER_KEY"
    }
}
