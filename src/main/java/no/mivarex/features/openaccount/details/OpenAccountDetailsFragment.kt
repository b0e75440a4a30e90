/*
 * Shows the open-account details screen in Compose and turns the view model's navigation events
 * into navigator calls or a custom tab launch. The screen's callbacks go straight to view model
 * methods, and the view model answers by emitting NavigationEvent values. The fragment collects
 * those events only while it is resumed and sends each kind to a different destination: the
 * product URL, the account identifier URL with a result code, a redirect link, or a browser tab.
 */
package no.mivarex.features.openaccount.details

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
import androidx.navigation.findNavController
import javax.inject.Inject
import kotlinx.coroutines.launch
import ciam.login.SamlWebLauncher
import log.Logger
import app.navigation.Navigation.FragmentNavigation
import navigation2.NavigationOptions
import navigation2.Navigator
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.eufemia.theming.service.Flow
import no.mivarex.features.openaccount.OpenAccountCodes
import openaccount.products.OpenAccountViewModel.NavigationEvent
import app.auth.redirect.RedirectLinkArgs
import app.theme.service.ThemeServiceHolder
import app.url.AccountIdentifierUrl
import app.url.ProductUrl
import strings.StringLookup

class OpenAccountDetailsFragment : OpenAccountDetailsHiltBase() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives configuration changes
     * and serves both the Compose content and the event collector.
     */
    private val viewModel: OpenAccountDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The forms-flow theme resource is applied to the context that the ComposeView is built
        // from, so anything inflated through that context picks up the same theme as the Eufemia
        // FORMS overlay.
        val wrapper = ContextThemeWrapper(requireContext(), ThemeServiceHolder.INSTANCE.themeService.getThemeResource(Flow.FORMS))
        return ComposeView(wrapper).apply {
            setContent {
                EufemiaTheme(
                    overlayType = OverlayType.FORMS,
                ) {
                    // collectAsState recomposes the screen with each new state2 value, and the
                    // back callback pops this fragment's navigation back stack.
                    OpenAccountDetailsScreen(
                        state = viewModel.state2.collectAsState().value,
                        onNavigateBackClicked = { findNavController().popBackStack() },
                        onAgreementClicked = viewModel::openInBrowser,
                        onConsentButtonClicked = viewModel::onProductSelected,
                        onOpenButtonClicked = viewModel::selectProduct,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so collection is cancelled when the view is destroyed;
        // repeatOnLifecycle also stops it when the fragment drops below RESUMED and restarts it on
        // resume.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects while the fragment itself is resumed
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.navigationEvents.collect { event ->
                    when (event) {
                        NavigationEvent.NavigateToStart -> navigateToSkip()
                        NavigationEvent.Idle -> Unit
                        is NavigationEvent.NavigateToSuccessScreen -> showConsent(event)
                        is NavigationEvent.NavigateToConsentScreen -> showCustomTab(event)
                        is NavigationEvent.NavigateToBrowser -> viewLifecycleOwner.lifecycleScope.launch {
                            Logger.log(StringLookup.a(1171) + event.uri)
                            customTabActivityHelper.launchCustomTab(event.uri)
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the consent event by navigating to the product URL built from its type and id.
     */
    private fun showCustomTab(event: NavigationEvent.NavigateToConsentScreen) {
        val url = ProductUrl(
            event.productType,
            event.productId,
        )
        navigator.navigate(FragmentNavigation(url, null))
    }

    private fun navigateToSkip() {
        // The same looked-up value is passed as both link arguments, together with the fixed label
        // "Skip".
        val linkValue = StringLookup.a(12146)
        val navigation = FragmentNavigation(
            RedirectLinkArgs(linkValue, linkValue, "Skip"),
            null,
        )
        navigator.navigate(navigation)
    }

    private fun showConsent(event: NavigationEvent.NavigateToSuccessScreen) {
        // Navigates expecting a result tagged with OpenAccountCodes.requestCode, so the result
        // from the account identifier screen can be matched to this request.
        val options = NavigationOptions()
            .withResult(
                resultCode = OpenAccountCodes.requestCode,
                isTest = false,
            )
        val destination = AccountIdentifierUrl(
            event.productName,
            event.productType,
            event.accountIdentifier,
        )
        navigator.navigate(
            FragmentNavigation(destination, null),
            options,
        )
    }
}
