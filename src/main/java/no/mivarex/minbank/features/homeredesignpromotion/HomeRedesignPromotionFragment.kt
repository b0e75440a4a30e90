/*
 * Hosts a Compose promotion screen, records that the promotion was seen once its view exists, and
 * navigates back when the view model emits the idle state.
 */
package no.mivarex.minbank.features.homeredesignpromotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation2.Navigator
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.eufemia.library.Flow

class HomeRedesignPromotionFragment : HomeRedesignPromotionBaseFragment(-1, Flow.FORMS) {
    @Inject
    lateinit var navigator: Navigator
    private val viewModel by viewModels<HomeRedesignPromotionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The theme's overlay type matches the Flow.FORMS value passed to the base class.
        setContent {
            EufemiaTheme(OverlayType.FORMS) {
                HomeRedesignPromotionScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on every view creation, so it also runs again whenever the view is recreated.
        viewModel.markPromotionSeen()
        observeEvents()
    }

    fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and ends with the view, so
            // navigateBack is never called on a stopped or destroyed view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    // Any emitted value other than the idle state is ignored.
                    if (it == HomeRedesignPromotionUiState.HomeRedesignPromotionIdleState.INSTANCE) {
                        navigator.navigateBack()
                    }
                }
            }
        }
    }
}
