/*
 * Shows the terms screen in Compose and leaves it when the view model reports a back click.
 * onCreateView returns a ComposeView whose content reads the view model's uiState through
 * collectAsState, so the screen redraws whenever that state changes. Its back action is passed
 * through to the view model instead of navigating directly. onViewCreated first sets the status
 * bar colour and then listens to eventFlow, and a TermsIdle event makes it pop the navigation
 * stack.
 */
package no.mivarex.minbank.features.realestate.wellarel.terms

import android.os.Bundle
import android.util.TypedValue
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
import androidx.navigation.fragment.findNavController
import app.constants.IntConstants
import theme2.ThemeServiceHolder
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.eufemia.library.Flow
import kotlinx.coroutines.launch

class WellaRelTermsFragment : HiltTermsFragment() {
    /**
     * The view model is scoped to this fragment, so it survives configuration changes together
     * with its state and event channel.
     */
    private val viewModel: WellaRelTermsViewModel
        by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(OverlayType.STANDARD) {
                    WellaRelTermsScreen(
                        state = viewModel.uiState.collectAsState().value,
                        navigateBack = viewModel::onBackNavigationClicked,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyStatusBarColor()
        // Collected while resumed, so the back button's event finds its receiver waiting.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Events other than TermsIdle are ignored; because a channel-backed flow hands
                // each event to one collector, any event taken here is consumed.
                viewModel.eventFlow.collect { if (it is TermsIdle) findNavController().navigateUp() }
            }
        }
    }

    // Resolves the status bar colour attribute from the theme of the standard flow.
    private fun applyStatusBarColor() {
        val theme = ContextThemeWrapper(
            context,
            ThemeServiceHolder.INSTANCE.service.getStyleRes(Flow.STANDARD)
        ).theme
        val attribute = TypedValue()
            .also {
                // When context is null, theme is null and nothing is resolved; the same happens if
                // the attribute is missing, and data then keeps its default of 0.
                theme?.resolveAttribute(
                    IntConstants.statusBarColor,
                    it,
                    true
                )
            }

        // Resolving with true follows references, so data holds the final colour value rather than
        // a resource reference.
        requireActivity().window.statusBarColor = attribute.data
    }
}
