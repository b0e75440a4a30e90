/*
 * Shows an error screen for the authentication flow in a Compose view. The error type arrives as a
 * navigation argument and goes to an activity-scoped view model once the view exists, and the
 * composable redraws whenever that view model's state changes. Back navigates up, and the logo
 * comes from the library's global config.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.common.error

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.eufemia.theming.service.Flow
import app.theme.service.ThemeServiceHolder

internal class ErrorFragment : Fragment() {

    private val navArgs: ErrorFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * state.
     */
    private val viewModel: ErrorViewModel by activityViewModels { identity.errors.AuthViewModelFactory(requireActivity()) }

    /**
     * A getter, so the config is read again on each access rather than fixed at construction.
     */
    private val errorScreenConfig: ResourcesConfig.ErrorScreen
        get() = IdentityLibInternalImpl
            .authenticationLibConfig
            .appConfig
            .resourcesConfig
            .errorScreen

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        ContextThemeWrapper(requireActivity(), ThemeServiceHolder.INSTANCE.themeService.getThemeResource(Flow.AUTHENTICATION)).let {
            // Built on a context themed for the authentication flow, so resources it resolves use
            // that theme.
            ComposeView(it).apply {
                setContent {
                    val errorMessage = viewModel.getState().collectAsState()
                    EufemiaTheme(overlayType = OverlayType.AUTHENTICATION) {
                        ErrorScreen(
                            onBackClicked = {
                                findNavController().navigateUp()
                            },
                            state = errorMessage.value,
                            logoRes = errorScreenConfig.bankBrandLogo
                        )
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created, including after recreation, so the argument's error
        // type is applied again.
        viewModel.showError(navArgs.errorScreenType)
    }
}
