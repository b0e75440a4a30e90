/*
 * Shows the international payment type screen in Compose, inside the Eufemia theme with the forms
 * overlay. The screen draws the model from the view model's state flow and recomposes when that
 * model changes. Its back action goes to the view model, which answers with a one-shot event. The
 * fragment collects these events and goes back through the navigation helper.
 */
package no.mivarex.minbank.features.payments.international.paymenttype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.common.Sentinel
import navigation.NavigationHelper
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.international.paymenttype.compose.PaymentTypeScreen

class PaymentTypeFragment : HiltPaymentTypeFragment() {

    private val viewModel: PaymentTypeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(overlayType = OverlayType.FORMS) {
                    // The constant key starts collecting once, when the content enters
                    // composition. Collection keeps running across recompositions and is cancelled
                    // when the content leaves.
                    LaunchedEffect("init") {
                        viewModel.eventsFlow().collect { handleState(it) }
                    }

                    val state = viewModel.getState().collectAsState()

                    PaymentTypeScreen(
                        model = state.value,
                        navigateBack = viewModel::onNavigateBackClicked
                    )
                }
            }
        }
    }

    private fun handleState(sentinel: Sentinel) {
        when (sentinel) {
            is Sentinel.DefaultSentinel -> {
                navigateBack()
            }
        }
    }

    private fun navigateBack() {
        NavigationHelper.from(this).onBack()
    }
}
