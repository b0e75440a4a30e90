/*
 * Shows the direct-debit details screen inside a ComposeView and turns one-shot navigation events
 * from the view model into navigation. The screen renders the view model's state and sends user
 * actions back to it. The view model emits DetailsNavigation events, which a LaunchedEffect
 * collects and passes to handleState. That handler either pops back, or pops back, sets a fragment
 * result and opens the agreement flow with the chosen details.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.models.dto.DirectDebitDetailsDto
import no.mivarex.minbank.models.dto.PaymentType
import strings.StringLookup

class DirectDebitDetailsFragment : HiltDetailsFragment(-1) {
    companion object

    private val viewModel: DirectDebitDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            EufemiaTheme(OverlayType.STANDARD) {
                // The constant key starts the event collection once when this content enters
                // composition and keeps it running across recompositions. The collection is
                // cancelled when the content leaves composition.
                LaunchedEffect(key1 = "init") {
                    viewModel.getEvents().collect { handleState(it) }
                }

                // collectAsState subscribes to the view model's state, so each new state value
                // recomposes the screen.
                DirectDebitDetailsScreen(
                    state = viewModel.state.collectAsState().value,
                    navigateBack = viewModel::onRefresh,
                    navigateToEditPage = viewModel::publishDetails
                )
            }
        }
    }

    private fun handleState(details: DetailsNavigation) {
        when (details) {
            is DetailsNavigation.NavigateBack -> navigateBack()
            is DetailsNavigation.NavigateToEditPage -> navigateToPayment(details.directDebitDetails)
        }
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Popping first removes this details entry, so backing out of the flow does not return here.
     * The result is then posted under the request key, and the flow graph opens with the DTO and
     * the AVTALEGIRO payment type.
     */
    private fun navigateToPayment(dto: DirectDebitDetailsDto) {
        findNavController().popBackStack()

        setFragmentResult("DIRECT_DEBIT_DETAILS_REQUEST_KEY", Bundle().apply {
            putBoolean(StringLookup.get(9927), true)
        })

        findNavController().navigate(
            MinbankNavDirections.avtalegiroFlowNavGraph(
                paymentType = PaymentType.AVTALEGIRO,
                directDebitDetails = dto
            )
        )
    }
}
