/*
 * Hosts a Compose screen that renders the view model's UI state and carries out the one-off
 * actions the view model emits. Actions are collected from onViewCreated only while the fragment
 * is at least STARTED. A URL is opened as a SAML page whose result statuses flow back into the
 * view model. A Uri is opened straight in a custom tab with no status reporting, and Close
 * navigates back.
 */
package no.mivarex.minbank.features.customtablauncher

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import ciam.login.SamlWebLauncher
import kotlinx.coroutines.launch
import navigation2.Navigator
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType

class CustomTabLauncherFragment : CustomTabLauncherFragmentBase() {

    private val viewModel: CustomTabLauncherViewModel by viewModels()
    /**
     * Both lateinit fields throw UninitializedPropertyAccessException if read before assignment,
     * so they must be set before the first action arrives.
     */
    lateinit var navigator: Navigator
    lateinit var customTabActivityHelper: SamlWebLauncher

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {

            setContent {
                EufemiaTheme(OverlayType.FORMS) {
                    val uiState by viewModel.uiState.collectAsState()
                    CustomTabLauncherScreen(uiState = uiState)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeState()
    }

    private fun observeState() {
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the fragment drops below STARTED and
            // collects again once it is started, so no action is handled while it is stopped.
            viewModel.events
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    when (it) {
                        is CustomTabLauncherAction.OpenUrl -> {
                            launchCustomTab(it.url)
                        }

                        is CustomTabLauncherAction.OpenUri -> {
                            launchCustomTabUri(it.uri)
                        }

                        CustomTabLauncherAction.Close -> {
                            navigator.navigateBack()
                        }
                    }
                }
        }
    }

    private fun launchCustomTab(url: String) {
        lifecycleScope.launch {
            // Each result status goes to updateStatus. Dropping below STARTED cancels this
            // collection, and restarting collects the loadSamlPage flow anew.
            customTabActivityHelper.loadSamlPage(url)
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { result ->
                    viewModel.updateStatus(status = result.status)
                }
        }
    }

    private fun launchCustomTabUri(uri : Uri) {
        customTabActivityHelper.launchCustomTab(uri = uri)
    }
}
