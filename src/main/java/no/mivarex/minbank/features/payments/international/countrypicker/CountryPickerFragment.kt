/*
 * Shows a Compose country picker in the Eufemia forms overlay theme, backed by
 * CountryPickerViewModel. The screen draws the view model's uiState and sends dismiss, country
 * selection and search text back to the view model. The fragment collects the view model's events
 * and turns each CountrySelectionState into navigation. Unselected only pops the back stack.
 * CountrySelected first publishes a fragment result under "COUNTRY_PICKER_KEY" and then pops.
 */
package no.mivarex.minbank.features.payments.international.countrypicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.countrypicker.state.CountrySelectionState
import navigation.NavigationHelper
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem
import no.mivarex.minbank.features.payments.international.newrecipient.state.CurrencyItem
import strings.StringLookup

/**
 * CountryPickerFragment
 *
 * This Fragment shows the implementation of a country picker screen.
 */
class CountryPickerFragment : CountryPickerFragmentBase() {

    private val viewModel: CountryPickerViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(OverlayType.FORMS) {
                    val viewModel = viewModel.also {
                        // The constant key "init" starts the collection once when the content
                        // enters composition and keeps it running across recompositions. Compose
                        // cancels it when the content leaves composition.
                        LaunchedEffect("init") {
                            it.events.collect(::dispatchState)
                        }
                    }

                    // collectAsState recomposes the screen each time uiState emits, so the screen
                    // always shows the latest state.
                    CountryPickerScreen(
                        viewModel.uiState.collectAsState().value,
                        viewModel::dismiss,
                        viewModel::selectCountry,
                        viewModel::onSearchChanged
                    )
                }
            }
        }
    }

    /**
     * Receives each event from the view model's events flow on the LaunchedEffect coroutine.
     */
    private fun dispatchState(state: CountrySelectionState) {
        when (state) {
            is CountrySelectionState.Unselected -> navigateBack()
            is CountrySelectionState.CountrySelected -> returnResult(
                chosenCountry = state.country,
                preferredCurrencyCode = state.preferredCurrencyCode,
                currencyCodes = state.currencies as List<CurrencyItem>
            )
        }
    }

    private fun navigateBack() {
        NavigationHelper.controllerFor(this).popBackStack()
    }

    private fun returnResult(
        chosenCountry: CountryItem,
        preferredCurrencyCode: String,
        currencyCodes: List<CurrencyItem>
    ) {
        // The screen that reads this result must use these same keys. The country uses the key
        // from StringLookup.get(4429), and the other two use literal strings.
        val bundle = bundleOf(
            StringLookup.get(4429) to chosenCountry,
            "COUNTRY_PREFERRED_CURRENCY_BUNDLE" to preferredCurrencyCode,
            "COUNTRY_CURRENCIES_BUNDLE" to currencyCodes
        )
        // The result is set before popping, so a listener registered for "COUNTRY_PICKER_KEY" on
        // the previous screen gets it when that screen becomes active again.
        setFragmentResult(
            requestKey = "COUNTRY_PICKER_KEY",
            result = bundle
        )
        navigateBack()
    }

    companion object

}
