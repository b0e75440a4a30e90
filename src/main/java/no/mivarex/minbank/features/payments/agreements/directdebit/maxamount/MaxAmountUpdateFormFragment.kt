/*
 * Hosts a Compose form for changing a maximum amount and passes the result back to the screen that
 * opened it. The screen draws from the view model's state and sends load requests and edits to it.
 * A separate event flow from the same view model ends the form. Saving first publishes the value
 * as a fragment result and then navigates up, while discarding only navigates up.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.maxamount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import strings.StringLookup

class MaxAmountUpdateFormFragment : MaxAmountBaseFragment() {

    private val viewModel: MaxAmountUpdateViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            EufemiaTheme(OverlayType.FORMS) {
                // The constant key starts this collector once for as long as the content stays
                // composed.
                LaunchedEffect("init") {
                    viewModel.eventFlow.collect { onState(it) }
                }
                // Each new state emitted by the view model recomposes the screen.
                val state by viewModel.state.collectAsState()
                MaxAmountUpdateScreen(
                    state,
                    viewModel::requestLoad,
                    viewModel::emitValueChange,
                    viewModel::updateValueText
                )
            }
        }
    }

    private fun onState(state: MaxAmountEvent) {
        when (state) {
            is MaxAmountEvent.DiscardChanges -> navigateBack()
            is MaxAmountEvent.SaveChanges -> {
                // The result is set before leaving so the opening fragment gets it when it
                // resumes.
                sendResult(state.value)
                navigateBack()
            }
        }
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    // Passes the new max amount back to the fragment that opened this form.
    private fun sendResult(value: String) {
        val bundle = Bundle()
        // The fragment that receives the result must read the value with this same looked-up key.
        bundle.putString(StringLookup.decode(12652), value)
        // This request key must match the one the listener registered, or the result is never
        // delivered.
        setFragmentResult("MAX_AMOUNT_UPDATE_KEY", bundle)
    }

    companion object
}
