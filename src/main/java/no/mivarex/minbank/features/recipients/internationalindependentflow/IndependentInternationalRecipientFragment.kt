/*
 * Hosts a Compose screen for picking an international recipient and turns the view model's
 * navigation events into navigation calls. onCreateView renders the screen inside EufemiaTheme
 * with the current uiState and the view model's callbacks, while a LaunchedEffect collects
 * eventFlow and hands each event to dispatchEvent. dispatchEvent maps three RecipientNavigation
 * cases to going back, navigating to the internationalPayment destination with the recipient's id,
 * or showing an error dialog, and ignores any other event.
 */
package no.mivarex.minbank.features.recipients.internationalindependentflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.features.recipients.internationalindependentflow.compose.IndependentInternationalRecipientScreen
import app.constants2.SlotConstants
import app.ui.hideKeyboard
import recipientlist.RecipientNavigation

class IndependentInternationalRecipientFragment : HiltInternationalRecipientFragmentBase() {
    private val viewModel: IndependentInternationalRecipientViewModel by viewModels()

    private fun navigateBack() = findNavController().navigateUp()

    private fun navigateWithMessage(trxId: String) {
        val action = MinbankNavDirections.internationalPayment(
            trxId
        )
        findNavController().navigate(action)
        // Runs after navigate is called, so the keyboard is dismissed once the payment destination
        // has been requested.
        requireView().hideKeyboard()
    }

    /**
     * stringResource is a string resource id used as the dialog body, while the heading is always
     * the shared error heading.
     */
    private fun showErrorDialog(stringResource: Int) {
        val navController = findNavController()
        val action = MinbankNavDirections.internationalRecipientFlow(
            getString(SlotConstants.errorDialogHeading),
            getString(stringResource),
            true
        )
        navController.navigate(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        setContent {
            EufemiaTheme(OverlayType.STANDARD) {
                // The constant key starts this collector once per composition, so recomposition
                // does not restart it.
                LaunchedEffect("init") {
                    viewModel.eventFlow.collect { event ->
                        dispatchEvent(event)
                    }
                }

                // Each new uiState value recomposes the screen below.
                val uiState = viewModel.uiState.collectAsState()

                // The callbacks are passed by position, so their order must match the screen's
                // parameter order.
                IndependentInternationalRecipientScreen(
                    uiState.value,
                    viewModel::onClose,
                    viewModel::resetCountryFilter,
                    viewModel::onAddNewRecipient,
                    viewModel::refreshRecipients,
                    viewModel::onSearchTextChanged,
                    viewModel::resetFilters
                )
            }
        }
    }

    private fun dispatchEvent(event: RecipientNavigation) {
        when (event) {
            is RecipientNavigation.NavigateToNothing -> {
                navigateBack()
            }
            is RecipientNavigation.NavigateToInternationalPaymentOverviewScreen -> {
                navigateWithMessage(event.recipient.recipientId)
            }
            is RecipientNavigation.NavigateToRecipientIndex -> {
                // event.index is treated as a string resource id for the dialog message.
                showErrorDialog(event.index)
            }
            else -> {}
        }
    }

}
