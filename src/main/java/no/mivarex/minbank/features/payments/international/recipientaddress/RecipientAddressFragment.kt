/*
 * Hosts a Compose address form for a payment recipient and turns the view model's one-off actions
 * into navigation or a fragment result. The view model owns the form state that the screen
 * observes, and it receives every screen callback. Its events flow is collected once and routed
 * through handleState. A country chosen on the picker comes back as a fragment result and is
 * passed to the view model. A saved address leaves as a fragment result that bundles the address
 * and country, and then the fragment pops itself.
 */
package no.mivarex.minbank.features.payments.international.recipientaddress

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem
import no.mivarex.minbank.features.payments.international.newrecipient.state.RecipientAddress
import no.mivarex.minbank.R
import saveaddress.RecipientAction
import strings.StringLookup

class RecipientAddressFragment : HiltRecipientAddressFragment() {

    companion object

    private val viewModel by viewModels<RecipientAddressViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Registered while the view is created, so a picker result delivered when this fragment is
        // started again already has a listener in place.
        registerCountryPickerListener()
        setContent {
            EufemiaTheme(OverlayType.FORMS) {
                // The constant key keeps this collector running for the life of the composition
                // instead of restarting it on each recomposition.
                LaunchedEffect("init") {
                    viewModel.events.collect { handleState(it) }
                }
                val state by viewModel.uiStateFlow.collectAsState()
                RecipientAddressScreen(
                    recipientAddressUiState = state,
                    navigateToCountrySelection = viewModel::goNext,
                    onAddressLine1Change = viewModel::updateAddressLine1,
                    onAddressLine2Change = viewModel::updateAddressLine2,
                    onAddressLine3Change = viewModel::updateAddressLine3,
                    navigateBack = viewModel::goBack,
                    saveAddress = viewModel::save,
                )
            }
        }
    }

    private fun handleState(action: RecipientAction) {
        // Dismissed pops the back stack, Skipped opens the country picker with the mandatory-field
        // error text, and SaveAddress hands the address and country back to the caller.
        when (action) {
            is RecipientAction.Dismissed -> navigateBack()
            is RecipientAction.Skipped -> showError()
            is RecipientAction.SaveAddress -> returnResult(
                address = action.recipientAddress,
                item = action.countryItem,
            )
        }
    }

    private fun registerCountryPickerListener() {
        setFragmentResultListener(StringLookup.lookup(3621)) { _, bundle ->
            val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("COUNTRY_PICKER_BUNDLE", CountryItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("COUNTRY_PICKER_BUNDLE") as? CountryItem
            }
            // A null item leaves the view model unchanged.
            item?.let(viewModel::setCountry)
        }
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun showError() {
        findNavController().navigate(
            RecipientAddressFragmentDirections.actionToCountryPicker(
                getString(R.string.common_mandatory_field_error),
            ),
        )
    }

    private fun returnResult(address: RecipientAddress, item: CountryItem) {
        setFragmentResult(
            "RECIPIENT_ADDRESS_KEY",
            bundleOf(
                "RECIPIENT_ADDRESS_BUNDLE" to address,
                "RECIPIENT_COUNTRY_BUNDLE" to item,
            ),
        )
        // Popped only after the result is set, so the destination below receives the bundle once
        // it is started again.
        navigateBack()
    }
}
