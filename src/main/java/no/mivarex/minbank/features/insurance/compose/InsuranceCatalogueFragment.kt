/*
 * Hosts the insurance catalogue Compose screen in a fragment and turns the view model's one-off
 * events into navigation, popups and browser launches. The screen renders the view model's state
 * flow. Card clicks and the toolbar icon call back into the view model, which answers with events
 * that handleEvent acts on. onResume separately sets the status bar colour from the standard
 * theme.
 */
package no.mivarex.minbank.features.insurance.compose

import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.constants.IntConstants
import theme2.ThemeServiceHolder
import ciam.login.SamlWebLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.NavigationHelper
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.models.aws.InsuranceAuthType
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter

@AndroidEntryPoint
class InsuranceCatalogueFragment : InsuranceCatalogueFragmentBase() {

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    /**
     * viewModels() scopes the view model to this fragment, so its state survives configuration
     * changes.
     */
    val viewModel: InsuranceCatalogueViewModel by viewModels()

    // Fremtind logins go through the SAML page, all others are opened by the view model
    private val onAuthLogin: (String, InsuranceAuthType) -> Unit = { ssoUrl, authType ->
        viewLifecycleOwner.lifecycleScope.launch {
            when (authType) {
                InsuranceAuthType.FREMTIND -> customTabActivityHelper.loadSamlPage(ssoUrl)
                else -> viewModel.openUrl(ssoUrl)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            EufemiaTheme(OverlayType.STANDARD) {
                // The constant key starts collection once when the content enters the composition
                // and keeps it from restarting on recomposition.
                LaunchedEffect("init") {
                    viewModel.events.collect { handleEvent(it) }
                }
                // Recomposes the screen each time the view model emits a new state.
                val state by viewModel.state.collectAsState()

                InsuranceCatalogueScreen(
                    state = state,
                    onCardClick = viewModel::onAuthLoginRequested,
                    onToolbarPrimaryIconClick = viewModel::closePopup
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the colour is applied again whenever the fragment returns to
        // the foreground.
        requireActivity().window.statusBarColor = resolveThemeAttribute(
            IntConstants.statusBarColorAttr,
            ThemeServiceHolder.INSTANCE.service.getStyleRes(Flow.STANDARD)
        )
    }

    /**
     * Wraps the context in the given style and resolves the attribute, following references to the
     * final value. If the attribute is not found, typedValue.data keeps its default and 0 is
     * returned.
     */
    private fun resolveThemeAttribute(value: Int, themeValue: Int): Int {
        val typedValue = TypedValue()
        ContextThemeWrapper(context, themeValue).theme?.resolveAttribute(
            value,
            typedValue,
            true
        )
        return typedValue.data
    }


    private fun handleEvent(event: InsuranceOverviewEvent) {
        when (event) {
            is InsuranceOverviewEvent.PopUpDismissed -> {
                // Dismissing the popup leaves this screen.
                NavigationHelper.navigatorFor(this).goBack()
            }

            is InsuranceOverviewEvent.NavigateToDetails -> {
                onAuthLogin(event.ssoUrl, event.authType)
            }

            is InsuranceOverviewEvent.PopUpAcknowledged -> viewModel.reload()

            is InsuranceOverviewEvent.DisplayPopUp -> {
                PopUpPresenter.showInFragment(this, event.popupData, DialogConfig())
            }

            is InsuranceOverviewEvent.LaunchSsoUrl -> {
                // Always opens a custom tab, unlike NavigateToDetails, which picks the route from
                // the auth type.
                customTabActivityHelper.launchCustomTab(Uri.parse(event.ssoUrl))
            }
        }
    }
}
