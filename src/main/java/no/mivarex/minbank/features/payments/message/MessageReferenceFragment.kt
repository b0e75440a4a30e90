/*
 * Shows the message reference screen in Compose and turns the view model's one-shot events into
 * navigation. Text edits, back and save clicks go straight to view-model methods, and the screen
 * redraws from the state flow. A NoMessage event only navigates up. A SaveMessage event first
 * publishes the text as a fragment result under MESSAGE_REFERENCE_KEY and then navigates up, so
 * the previous screen can read the edited reference.
 */
package no.mivarex.minbank.features.payments.message

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.message.SaveMessageEvent
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.message.compose.MessageReferenceScreen
import strings.StringLookup

class MessageReferenceFragment : MessageReferenceFragmentBase() {

    private val viewModel by viewModels<MessageReferenceViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(OverlayType.FORMS) {
                    // The key is constant, so recomposition does not restart this collector. It
                    // keeps running as long as the composition lives.
                    LaunchedEffect("init") {
                        viewModel.actions.collect {
                            handleAction(it)
                        }
                    }

                    // collectAsState triggers recomposition each time the view model replaces its
                    // state.
                    val uiState = viewModel.state.collectAsState().value

                    MessageReferenceScreen(
                        uiState = uiState,
                        onMessageChange = viewModel::onMessageChange,
                        navigateBack = viewModel::onNavigateBackClicked,
                        saveMessage = viewModel::onSaveMessage
                    )
                }
            }
        }

    private fun handleAction(action: SaveMessageEvent) {
        when (action) {
            is SaveMessageEvent.NoMessage -> {
                navigateBack()
            }
            is SaveMessageEvent.SaveMessage -> {
                returnMessageReference(action.message)
            }
        }
    }

    // Leaves this screen through the navigation controller
    private fun navigateBack() {
        this.findNavController().navigateUp()
    }

    private fun returnMessageReference(message: String) {
        // The result is set before navigating up, so the text is already stored for the listener
        // registered under MESSAGE_REFERENCE_KEY when this screen leaves. The bundle key comes
        // from StringLookup.a(4871), so the reading side must use the same lookup.
        setFragmentResult(MESSAGE_REFERENCE_KEY, bundleOf(StringLookup.a(4871) to message))
        navigateBack()
    }

    companion object {
        /**
         * A caller waiting for the edited reference registers its fragment result listener under
         * this request key.
         */
        const val MESSAGE_REFERENCE_KEY = "MESSAGE_REFERENCE_KEY"
    }
}
