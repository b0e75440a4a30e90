/*
 * Shows the international payment activation screen in a fragment by returning a Compose view
 * wrapped in the forms overlay theme. The screen reads the view model's state and sends activation
 * taps to onActivate, while an effect collects the view model's events alongside it. A Marker
 * event navigates back, and every other event is ignored.
 */
package no.mivarex.minbank.features.payments.international.activation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.talvovo.ActivationMarker
import navigation.NavigationHelper
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType

class InternationalPaymentActivationFragment : InternationalPaymentActivationFragmentBase() {
    companion object

    private val viewModel: InternationalPaymentActivationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            EufemiaTheme(OverlayType.FORMS) {
                // The constant key starts collection when the content enters composition, so
                // recomposition does not restart it.
                LaunchedEffect("init") {
                    viewModel.events.collect { event -> handleEvent(event) }
                }

                InternationalPaymentActivationScreen(
                    viewModel.state.collectAsState().value,
                    viewModel::onActivate,
                )
            }
        }
    }

    private fun handleEvent(event: ActivationMarker) {
        when (event) {
            is ActivationMarker.Marker -> navigateBack()
            else -> Unit
        }
    }

    private fun navigateBack() {
        NavigationHelper.from(this).onBack()
    }
}
