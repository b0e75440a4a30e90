/*
 * Shows the loading screen as Compose content inside a fragment. The view model is shared at
 * activity scope, its state flow drives recomposition of LoadingScreen, and the logo comes from
 * the library's loading-screen config. The loading text is refreshed once the view exists, and the
 * screen's click action navigates up.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.common.loading

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.theme.service.ThemeServiceHolder
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.eufemia.theming.service.Flow
import androidx.navigation.Navigation

class LoadingFragment : Fragment() {

    /**
     * Activity-scoped, so fragments of the same activity share one LoadingViewModel, and the
     * factory is used only when none exists yet.
     */
    private val viewModel: LoadingViewModel by activityViewModels { identity.errors.AuthViewModelFactory(requireActivity()) }
    private val loadingConfig: ResourcesConfig.LoadingScreen get() = IdentityLibInternalImpl.authenticationLibConfig.appConfig.resourcesConfig.loadingScreen

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Wraps the activity in the authentication theme resource so views built from this context
        // pick up that theme.
        val contextThemeWrapper = ContextThemeWrapper(
            requireActivity(),
            ThemeServiceHolder.INSTANCE.themeService.getThemeResource(Flow.AUTHENTICATION)
        )
        return ComposeView(contextThemeWrapper).apply {
            setContent {
                // Collecting here recomposes LoadingScreen each time the view model emits a new
                // state.
                val state = viewModel.state.collectAsState()
                EufemiaTheme(OverlayType.AUTHENTICATION) {
                    // The click lambda looks up the nav controller from this ComposeView, so it
                    // needs the view to sit inside a navigation host when tapped.
                    LoadingScreen(
                        { Navigation.findNavController(this@apply).navigateUp() },
                        state.value,
                        loadingConfig.bankBrandLogo
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the text is refreshed again each time this fragment's
        // view is rebuilt.
        viewModel.updateLoadingText(requireActivity())
    }
}
