/*
 * Shows the pay-to-details screen in Compose inside the forms theme. The view model supplies the
 * screen state and a one-shot event stream. The back action is routed through the view model,
 * which emits an Empty event that this fragment answers by navigating up.
 */
package no.mivarex.minbank.features.payments.paytodetails

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.paytodetails.compose.PayToDetailsScreen
import recipient.RecipientState

class PayToDetailsFragment : PayToDetailsFragmentBase() {

    private val viewModel: PayToDetailsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(inflater.context).apply {
            setContent {
                EufemiaTheme(OverlayType.FORMS) {
                    // A constant key starts collection once when the content enters composition
                    // and keeps it running across recompositions. It is cancelled when the content
                    // leaves composition.
                    LaunchedEffect(key1 = "init") {
                        viewModel.eventFlow().collect { event -> handleEvent(event) }
                    }

                    PayToDetailsScreen(
                        state = viewModel.state.collectAsState().value,
                        navigateBack = viewModel::onNavigateBackClicked
                    )
                }
            }
        }
    }

    private fun handleEvent(event: RecipientState) {
        // Only Empty triggers an action here.
        when (event) {
            is RecipientState.Empty -> {
                navigateBack()
            }
        }
    }

    private fun navigateBack() {
        this.findNavController().navigateUp()
    }
}
