/*
 * Shows the hint settings as a bottom sheet whose content is a Compose screen driven by
 * HintSettingsViewModel. The screen draws from the view model's uiState and passes user actions
 * back through setHintsEnabled and sendFinishedEvent. The view model's events stream closes the
 * sheet when it emits Initial. Each dismissal posts an empty result under FRAGMENT_REQUEST_KEY so
 * the caller can react.
 */
package no.mivarex.minbank.features.settings.frontpage.hint

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType

class HintSettingsBottomSheetFragment : HintSettingsFragmentBase() {

    /**
     * viewModels() scopes the view model to this fragment, so its state survives configuration
     * changes.
     */
    private val viewModel: HintSettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        setContent {
            val uiStateFlow = viewModel.uiState
            // Each new uiState value triggers a recomposition of the screen below.
            val uiState = uiStateFlow.collectAsState()
            // The Unit key starts the collector once, when the content enters composition, and
            // cancels it when the content leaves, so recompositions never add a second collector.
            LaunchedEffect(Unit) {
                viewModel.events.collect { event ->
                    when (event) {
                        HintSettingsEvent.Initial.INSTANCE -> dismiss()
                    }
                }
            }
            EufemiaTheme(OverlayType.FORMS) {
                HintSettingsScreen(
                    uiState.value,
                    viewModel::setHintsEnabled,
                    viewModel::sendFinishedEvent
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result is set for any dismissal, not only the one triggered by the Initial event.
        // The empty Bundle carries no data, only the signal.
        setFragmentResult("FRAGMENT_REQUEST_KEY", Bundle())
        super.onDismiss(dialog)
    }
}
