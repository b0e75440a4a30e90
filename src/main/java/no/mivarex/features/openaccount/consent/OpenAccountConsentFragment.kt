/*
 * Shows the account-opening consent screen as a Compose view and turns the view model's navigation
 * events into screen changes. The screen reads viewModel.state2. Back clicks pop the local back
 * stack, while agreement and open-account clicks go to the view model. The view model answers with
 * NavigationEvent values, which onViewCreated collects and handleEvent maps to navigator calls or
 * a custom tab.
 */
package no.mivarex.features.openaccount.consent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import ciam.login.SamlWebLauncher
import javax.inject.Inject
import kotlinx.coroutines.launch
import log.Logger
import app.navigation.Navigation
import navigation2.Navigator
import navigation2.NavigationOptions
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.features.openaccount.OpenAccountCodes
import openaccount.products.OpenAccountViewModel
import app.auth.redirect.RedirectLinkArgs
import app.store.ItemStateStore
import app.url.AccountIdentifierUrl
import strings.StringLookup

class OpenAccountConsentFragment : OpenAccountConsentHiltBase() {
    /**
     * Scoped to this fragment by viewModels, so state and events outlive view recreation, such as
     * after a rotation.
     */
    private val viewModel by viewModels<OpenAccountConsentViewModel>()

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var featureTogglingService: ItemStateStore

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                EufemiaTheme(OverlayType.FORMS) {
                    // Resolves against the ComposeView, looking up its view hierarchy for the
                    // NavController whose back stack the back click pops.
                    val navController = findNavController()
                    OpenAccountConsentScreen(
                        uiState = viewModel.state2.collectAsState().value,
                        onNavigateBackClicked = { navController.popBackStack() },
                        onAgreementClicked = viewModel::openInBrowser,
                        onOpenAccountClicked = { product -> viewModel.selectProduct(product) },
                    )
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on each resume and stops on pause, so no navigation runs while
            // the fragment is paused or its view is destroyed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.navigationEvents.collect { handleEvent(it) }
            }
        }
    }

    private fun handleEvent(event: OpenAccountViewModel.NavigationEvent) {
        // Every NavigationEvent subtype is handled, so a new subtype must get a branch here. The
        // success branch carries the account identifier, product type and product name, and
        // requests a result under OpenAccountCodes.requestCode.
        when (event) {
            is OpenAccountViewModel.NavigationEvent.NavigateToSuccessScreen ->
                navigator.navigate(
                    Navigation.FragmentNavigation(
                        AccountIdentifierUrl(
                            accountIdentifier = event.accountIdentifier,
                            productType = event.productType,
                            productName = event.productName,
                        ),
                        null,
                    ),
                    NavigationOptions().withResult(OpenAccountCodes.requestCode, false),
                )

            is OpenAccountViewModel.NavigationEvent.NavigateToStart -> navigator.navigate(Navigation.FragmentNavigation(RedirectLinkArgs("", "", StringLookup.a(10654)), null))

            is OpenAccountViewModel.NavigationEvent.NavigateToBrowser -> {
                // Launched in the view's scope, so logging and opening the tab are cancelled if
                // the view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    Logger.log(StringLookup.a(2488) + event.uri)
                    customTabActivityHelper.launchCustomTab(event.uri)
                }
            }

            // Nothing to navigate to for this event
            is OpenAccountViewModel.NavigationEvent.Idle -> Unit
            is OpenAccountViewModel.NavigationEvent.NavigateToConsentScreen -> Unit
        }
    }
}
