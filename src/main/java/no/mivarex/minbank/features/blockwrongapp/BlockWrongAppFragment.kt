/*
 * Hosts a Compose screen for the wrong-app block and routes its results to injected services. The
 * view model supplies the screen state and a stream of one-shot actions. Link taps from the screen
 * and link actions from the view model both go to the link handler. A dismiss action switches the
 * environment to MOCK and then navigates to an activity.
 */
package no.mivarex.minbank.features.blockwrongapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.mapping.EmptyStringMapper
import environment.EnvironmentProvider
import javax.inject.Inject
import app.navigation.Navigation
import navigation2.Navigator
import no.mivarex.common.environment.Environment
import no.mivarex.common.linkhandler.LinkHandler
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType

class BlockWrongAppFragment : BlockWrongAppFragmentBase() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var linkHandler: LinkHandler

    @Inject
    lateinit var environmentProvider: EnvironmentProvider

    /**
     * Scoped to this fragment, so the same instance survives configuration changes.
     */
    private val viewModel by viewModels<BlockWrongAppViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // The constant key starts the collection once when this content enters
                // composition, and stops it when the content leaves.
                LaunchedEffect("init") {
                    viewModel.events.collect { action ->
                        handleEvent(action)
                    }
                }
                // Each new uiState value triggers a recomposition of the screen.
                val state by viewModel.uiState.collectAsState()

                EufemiaTheme(OverlayType.STANDARD) {
                    // Taps on links in the screen call the link handler directly, without going
                    // through the view model.
                    BlockWrongAppScreen(
                        state = state,
                        onLinkClicked = { link -> linkHandler.handleLink(link = link) },
                    )
                }
            }
        }

    private fun handleEvent(action: BlockWrongAppAction) = when (action) {
        is BlockWrongAppAction.NavigateToLink -> {
            linkHandler.handleLink(action.link)
        }

        BlockWrongAppAction.Dismiss -> {
            // The environment is set before navigating, so the new destination starts with
            // Environment.MOCK already in place.
            environmentProvider.setEnvironment(Environment.MOCK)
            navigator.navigate(Navigation.ActivityNavigation(EmptyStringMapper()))
        }
    }
}
