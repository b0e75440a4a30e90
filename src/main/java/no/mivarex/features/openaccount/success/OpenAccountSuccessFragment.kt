/*
 * Shows the screen that follows a successful account opening and turns the user's choice there
 * into navigation. onCreateView builds a forms-themed ComposeView that renders the view model's
 * uiState and hands the screen three callbacks, each forwarding an account and key to a different
 * view model redirect method. The view model answers with events on eventFlow, which onViewCreated
 * collects and passes to navigateToSuccess. So a tap goes to the view model, comes back as a
 * RedirectTo event, and ends in a navigator call.
 */
package no.mivarex.features.openaccount.success

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import environment.EnvironmentProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import ciam.login.SamlWebLauncher
import app.navigation.Navigation
import navigation2.Navigator
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.eufemia.theming.service.Flow
import app.auth.redirect.RedirectLinkArgs
import app.store.ItemStateStore
import app.theme.service.ThemeServiceHolder

@AndroidEntryPoint
class OpenAccountSuccessFragment : OpenAccountSuccessHiltBase() {
    @Inject
    lateinit var analytics: SamlWebLauncher

    @Inject
    lateinit var tracker: ItemStateStore

    @Inject
    lateinit var viewModelFactory: EnvironmentProvider

    @Inject
    lateinit var navigator: Navigator

    /**
     * Scoped to this fragment, so the same view model instance is kept across configuration
     * changes and view recreation.
     */
    private val viewModel by viewModels<OpenAccountSuccessViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Looked up each time the view is created; wrapping the context below lets views inside
        // the ComposeView resolve this forms theme.
        val theme = ThemeServiceHolder.INSTANCE.themeService.getThemeResource(Flow.FORMS)

        return ComposeView(
            ContextThemeWrapper(
                requireContext(),
                theme
            )
        ).apply {
            setContent {
                // The FORMS overlay matches the Flow.FORMS theme resource applied to the context
                // above.
                EufemiaTheme(OverlayType.FORMS) {
                    // collectAsState recomposes the screen on every uiState emission. The three
                    // lambdas are positional: details, transfer savings, then skip, so reordering
                    // the screen's parameters would silently swap the actions.
                    OpenAccountSuccessScreen(
                        viewModel.uiState.collectAsState().value,
                        { account, key ->
                            viewModel.redirectToAccountDetails(
                                account,
                                key
                            )
                        },
                        { account, key ->
                            viewModel.redirectToTransferSavings(
                                account,
                                key
                            )
                        },
                        { account, key ->
                            viewModel.redirectToSkip(
                                account,
                                key
                            )
                        }
                    )
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, not the fragment's, so collection ends when the view is
        // destroyed, even if the fragment is kept.
        viewLifecycleOwner
            .lifecycleScope
            .launch {
                // Collects events only while the fragment is resumed
                repeatOnLifecycle(
                    Lifecycle.State.RESUMED
                ) {
                    viewModel.eventFlow.collect { event ->
                        when (event) {
                            is OpenAccountSuccessViewModel.Event.RedirectTo -> {
                                // The event's key becomes the redirectTo argument.
                                navigateToSuccess(
                                    event.providerType,
                                    event.accountIdentifier,
                                    event.key,
                                )
                            }
                        }
                    }
                }
            }
    }

    private fun navigateToSuccess(
        providerType: String,
        accountIdentifier: String,
        redirectTo: String,
    ) {
        // Arguments keep the order providerType, accountIdentifier, redirectTo expected by
        // RedirectLinkArgs.
        navigator.navigate(
            Navigation.FragmentNavigation(
                RedirectLinkArgs(providerType, accountIdentifier, redirectTo),
                null
            )
        )
    }
}
