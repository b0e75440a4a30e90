/*
 * Shows a Compose screen where the user picks a payment purpose code and types a description, then
 * sends the choice back to the previous screen. User input goes to PaymentPurposeViewModel, whose
 * state drives PaymentPurposeScreen. The view model answers with events on eventFlow, and this
 * fragment collects them and turns them into navigation. A Confirm event is set as a fragment
 * result under PAYMENT_PURPOSE_KEY before navigating up, while Unspecified only navigates up.
 */
package no.mivarex.minbank.features.payments.international.paymentpurpose

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.international.paymentpurpose.compose.PaymentPurposeScreen
import app.payments.codes.PaymentPurpose
import strings.StringLookup

internal class PaymentPurposeFragment : HiltPaymentPurposeFragment() {
    private val viewModel: PaymentPurposeViewModel by viewModels()

    /**
     * Changes the soft input mode of the host activity's window, not just this fragment's, so the
     * layout shrinks above the keyboard instead of being covered by it.
     */
    private fun setAdjustResize() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    private fun navigateBack() {
        this.findNavController().navigateUp()
    }

    private fun returnResult(
        description: String,
        codeId: Int,
    ) {
        // The description is stored under a key taken from StringLookup and the code id under
        // PAYMENT_PURPOSE_CODE_ID_BUNDLE; the result is set first and only then does the fragment
        // navigate up.
        setFragmentResult(
            PAYMENT_PURPOSE_KEY,
            bundleOf(
                StringLookup.get(7446) to description,
                PAYMENT_PURPOSE_CODE_ID_BUNDLE to codeId,
            ),
        )
        navigateBack()
    }

    private fun dispatchEvent(event: PaymentPurpose) {
        // Unspecified leaves without setting any result, so only a Confirm event produces a
        // fragment result.
        when (event) {
            is PaymentPurpose.Unspecified -> navigateBack()
            is PaymentPurpose.Confirm -> returnResult(event.purposeDescription, event.purposeCodeId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setAdjustResize()

        return ComposeView(requireContext())
            .apply {
                setContent {
                    EufemiaTheme(overlayType = OverlayType.FORMS) {
                        // The constant key means the collector starts once and does not restart on
                        // recomposition; events buffered in the channel are received here in the
                        // order they were sent.
                        LaunchedEffect("init") {
                            viewModel.eventFlow.collect { event -> dispatchEvent(event) }
                        }
                        // Each state update from the view model recomposes the screen with the new
                        // values.
                        val state by viewModel.state.collectAsState()

                        val updateDescription = viewModel::onDescriptionChange
                        val navigateBack = viewModel::onNavigateBackClicked
                        val confirm = viewModel::onConfirmClicked
                        val selectPurpose = viewModel::onPurposeItemSelected

                        PaymentPurposeScreen(
                            uiState = state,
                            onDescriptionChange = updateDescription,
                            navigateBack = navigateBack,
                            confirmClicked = confirm,
                            onPurposeItemSelected = selectPurpose,
                        )
                    }
                }
            }
    }

    companion object {
        const val PAYMENT_PURPOSE_KEY = "PAYMENT_PURPOSE_KEY"
        const val PAYMENT_PURPOSE_CODE_ID_BUNDLE = "PAYMENT_PURPOSE_CODE_ID_BUNDLE"
    }
}
