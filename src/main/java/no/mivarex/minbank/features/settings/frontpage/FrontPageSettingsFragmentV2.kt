/*
 * Hosts the front-page settings screen in a ComposeView whose content reads the ViewModel's state
 * and forwards user actions back to it. The ViewModel's event flow is collected once per
 * composition and each PageAction is turned into a navigation call. A fragment result posted under
 * a fixed key makes the ViewModel reset to defaults, independent of the view.
 */
package no.mivarex.minbank.features.settings.frontpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.features.settings.frontpage.compose.FrontPageSettingsScreen
import frontpage.PageAction

class FrontPageSettingsFragmentV2 : FrontPageSettingsV2FragmentBase() {

    /**
     * Scoped to this fragment, so the state survives view recreation.
     */
    private val viewModel: FrontPageSettingsViewModelV2 by viewModels()

    override val logTag: String get() = "Home Settings"

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context

        return ComposeView(context).apply {
            setContent {
                // The Unit key starts this collection once when the content enters composition and
                // cancels it when the content leaves, so events are handled only while the view
                // exists.
                LaunchedEffect(Unit) {
                    // Navigation goes through the ComposeView's NavController
                    viewModel.getEventFlow().collect { event ->
                        when (event) {
                            PageAction.Cancel.INSTANCE -> findNavController().navigate(FrontPageIcons.cancelDirections())
                            // Reset goes back to the previous destination instead of navigating
                            // forward.
                            PageAction.Reset.INSTANCE -> findNavController().popBackStack()
                            PageAction.Save.INSTANCE -> findNavController().navigate(FrontPageIcons.saveDirections())
                            PageAction.Dismiss.INSTANCE -> findNavController().navigate(MinbankNavDirections.dismissDirections())
                            PageAction.Confirm.INSTANCE -> findNavController().navigate(FrontPageIcons.confirmDirections())
                        }
                    }
                }
                // Each new state emitted by the ViewModel recomposes the screen.
                val state by viewModel.getState().collectAsState()
                EufemiaTheme(OverlayType.FORMS) {
                    FrontPageSettingsScreen(
                        uiModel = state,
                        onSettingsClicked = viewModel::onSettingsClicked,
                        onSettingsToggled = viewModel::onSettingsToggled,
                        onToggleEditMode = viewModel::onEditToggled,
                        onBackPressed = viewModel::onBackPressed,
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any result under this key triggers a reset and its bundle is ignored; registering in
        // onCreate keeps the listener independent of the view's lifetime.
        setFragmentResultListener("FRAGMENT_REQUEST_KEY") { _, _ ->
            viewModel.resetToDefaults()
        }
    }
}
