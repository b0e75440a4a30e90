/*
 * Shows a Compose screen built from the view model's login state, with a button that starts the
 * view model's mobile logon. It also collects the view model's event stream and turns each URI
 * event into an activity launch. The view model is created lazily and scoped to this fragment. It
 * is the single source of both the state flow and the events, and the fragment only forwards them.
 */
package no.mivarex.minbank.debugger.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import strings.StringLookup

/**
 * Debug screen for configuring SSO on the device.
 */
class SSOConfigFragment : HiltDebugFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) : View = ComposeView(requireContext()).apply {
        setContent {
            EufemiaTheme(OverlayType.STANDARD) {
                val loginState by viewModel.observeLoginState().collectAsState()
                SSOConfigScreen(loginState, viewModel::startMobileLogon).also {
                    // The constant key "init" stops the effect from restarting on recomposition,
                    // so only one collector is started. The collector runs in the fragment's
                    // lifecycleScope, not the effect's own scope, so it outlives the composable
                    // and ends with the fragment lifecycle.
                    LaunchedEffect("init") {
                        lifecycleScope.launch {
                            viewModel.receiveEvents().collect {
                                forwardEvent(it)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun forwardEvent(it: SSOConfigEvent) {
        when(it) {
            is SSOConfigEvent.OpenUriEvent -> {
                Intent(StringLookup.get(13523), Uri.parse(it.uri)).also { intent ->
                    viewModel.resetLoginState()
                    requireActivity().startActivity(intent)
                }
            }
        }
    }
    private val viewModel by viewModels<SSOConfigViewModel>()
}
