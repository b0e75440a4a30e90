/*
 * Hosts a Compose insurance overview inside a fragment. onCreateView builds a ComposeView that
 * renders the view model's state flow and, in a single effect, collects its one-shot events.
 * applyState turns each event into navigation, a refresh or a link opened through the SAML web
 * launcher. Link opening runs in lifecycleScope coroutines, and feature toggles from the item
 * store choose between in-app and external handling. Both lateinit collaborators must be assigned
 * before any event or link action runs; onResume recolours the status bar.
 */
package no.mivarex.minbank.features.insurance.compose

import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.constants.IntConstants
import app.constants2.SlotConstants
import app.flags.InAppLinkFlag
import app.flags.InAppNavigationFlag
import app.store.ItemStateStore
import theme2.ThemeServiceHolder
import ciam.login.SamlWebLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.eufemia.library.Flow

/**
 * Compose host for the insurance overview page.
 *
 * Navigation, the lifecycle scope and link opening live here so that the
 * screen itself only renders state and reports clicks.
 */
class InsuranceOverviewFragment : InsuranceOverviewFragmentBase() {
    /**
     * Scoped to this fragment by viewModels(), so it is shared by the state collector and the
     * event collector below.
     */
    val viewModel: InsuranceOverviewViewModel by viewModels()

    /**
     * Reading this or featureTogglingService before assignment throws
     * UninitializedPropertyAccessException, so both must be set before the first event is
     * delivered.
     */
    lateinit var customTabActivityHelper: SamlWebLauncher

    lateinit var featureTogglingService: ItemStateStore

    /**
     * Opens a link in the app or in an external browser, depending on a feature toggle.
     */
    private val linkAction: (String) -> Unit = { claimsPageLink ->
        lifecycleScope.launch {
            // The toggle is read each time the coroutine runs, not once when the lambda is
            // created.
            if (featureTogglingService.load(InAppLinkFlag)) {
                customTabActivityHelper.loadSamlPage(
                    claimsPageLink,
                )
            } else {
                // Only the external branch parses the link into a Uri; the in-app branch passes
                // the raw string.
                customTabActivityHelper.openExternally(
                    Uri.parse(claimsPageLink)
                )
            }
        }
    }

    /**
     * Resolves a theme attribute to its raw data value within the given theme.
     */
    private fun resolveThemeColor(
        resolveAttribute: Int,
        themeResId: Int
    ): Int {
        val typedValue = TypedValue()
        val contextWrapper = ContextThemeWrapper(context, themeResId)
        // With resolveRefs true, an attribute that points at another resource is followed to its
        // final value.
        contextWrapper.theme?.resolveAttribute(resolveAttribute, typedValue, true)
        // If the attribute does not resolve, data keeps TypedValue's default of 0, which the
        // status bar receives as a fully transparent colour.
        return typedValue.data
    }

    /**
     * The URL comes from a string resource and always opens in-app, with no toggle check, unlike
     * linkAction.
     */
    private val documentAction: () -> Unit = {
        val url = getString(SlotConstants.fallbackUrl)
        lifecycleScope.launch {
            customTabActivityHelper.loadSamlPage(
                url
            )
        }
    }

    /**
     * This is called from onResume, so the colour is reapplied each time the fragment becomes
     * active again.
     */
    private fun updateStatusBarColor() {
        val window = requireActivity().window
        val amount = resolveThemeColor(
            IntConstants.statusBarColor,
            ThemeServiceHolder.INSTANCE.service.getStyleRes(Flow.STANDARD)
        )
        window.statusBarColor = amount
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                EufemiaTheme(OverlayType.STANDARD) {
                    // One-shot events are handled on the main thread as soon as they arrive.
                    LaunchedEffect("init") {
                        // The constant key starts this collector once per composition lifetime,
                        // and recomposition does not restart it. Main.immediate skips
                        // re-dispatching when already on the main thread, so navigation runs in
                        // step with each event.
                        withContext(Dispatchers.Main.immediate) {
                            viewModel.getEvents().collect {
                                applyState(view = this@apply, it = it)
                            }
                        }
                    }
                    // Each new state value recomposes InsuranceOverviewScreen.
                    val state by viewModel.getState().collectAsState()
                    InsuranceOverviewScreen(
                        state = state,
                        onToolbarPrimaryIconClick = { viewModel.sendRetryEvent() },
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateStatusBarColor()
    }

    /**
     * Maps a one-shot [InsuranceAgreementEvent] onto navigation or a link action.
     */
    private fun applyState(
        view: ComposeView,
        it: InsuranceAgreementEvent
    ) {
        when ( it ) {
            is InsuranceAgreementEvent.ViewLoaded -> {
                // ViewLoaded pops this destination off the back stack.
                view
                    .findNavController()
                    .navigateUp()
            }

            is InsuranceAgreementEvent.ViewClosed -> {
                // When the toggle is on, the early return keeps documentAction from also opening
                // the fallback URL; when it is off, only the fallback page opens.
                if (featureTogglingService.load(InAppNavigationFlag)) {
                    view
                        .findNavController()
                        .navigate(
                            InsuranceOverviewDirections
                                .toInsuranceOverview()
                        )
                    return
                }

                documentAction()
            }

            is InsuranceAgreementEvent.Retry ->
                viewModel.refresh()

            is InsuranceAgreementEvent.OpenRegisteredClaimsPage ->
                linkAction(it.url)

            is InsuranceAgreementEvent.NavigateToAgreement ->
                view
                    .findNavController()
                    .navigate(
                        InsuranceOverviewDirections
                            .actionToDetails(
                                it.agreementId
                            )
                    )
        }
    }
}
