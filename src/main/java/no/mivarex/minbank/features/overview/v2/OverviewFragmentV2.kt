/*
 * Hosts the overview screen as Compose content inside a Hilt fragment and turns view-model events
 * into navigation. onCreateView builds a ComposeView in the standard Eufemia overlay theme and
 * passes OverviewScreen the view model's state and refresh callback. onViewCreated then collects
 * one-off events while the view is resumed, and an empty-overview event navigates to another
 * fragment through the injected navigator.
 */
package no.mivarex.minbank.features.overview.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation2.Navigator
import navigationargs.Args
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import strings.StringLookup

@AndroidEntryPoint
class OverviewFragmentV2 : OverviewFragmentV2Base() {

    @Inject
    lateinit var navigator: Navigator

    /**
     * Scoped to this fragment by viewModels(), so it is created lazily on first access in
     * onCreateView and the same instance survives configuration changes.
     */
    private val viewModel: OverviewViewModelV2
        by viewModels()


    override val logTag: String get() = "Home"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(overlayType = OverlayType.STANDARD) {
                    OverviewScreen(
                        commonUiEvent = viewModel.observeState(),
                        onRefresh = viewModel::onRefresh,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeEvents()
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is RESUMED and is cancelled on pause, then
            // restarts on each resume, so events are not handled while the fragment is off screen;
            // being tied to viewLifecycleOwner, it ends when the view is destroyed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.observeEvents().collect { event ->
                    when (event) {
                        is OverviewV2Events.OverviewV2EventsEmpty -> {
                            // Built with empty args and no back-stack entry requested; its tag
                            // comes from the string lookup table.
                            val navigation = Navigation.FragmentNavigation(
                                args = Args(),
                                backstackKey = null,
                                addToBackstack = false,
                                tag = StringLookup.lookup(3390)
                            )
                            navigator.navigate(navigation)
                        }
                    }
                }
            }
        }
    }
}
