/*
 * Shows a Compose list of customer service links inside a fragment and opens the one the user
 * taps. A tap goes to the view model, which later emits a HandleLink event on eventFlow. The
 * fragment collects these events while its view exists and passes each target to the injected link
 * handler. The handler then calls one of the listener methods, which starts an activity,
 * navigates, or shows a snackbar. Every listener method except onDismiss resets the view model
 * state first.
 */
package no.mivarex.minbank.features.customerservicelinks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import navigation.NavigationHelper
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.features.links.LinkHandler
import no.mivarex.minbank.util.popup.SnackBarData
import no.mivarex.minbank.R
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel
import kotlinx.coroutines.launch

class CustomerServiceLinksFragment :
    CustomerServiceLinksFragmentBase(-1, Flow.FORMS) {
    private val viewModel: CustomerServiceLinksViewModel by viewModels()

    @Inject
    lateinit var linkHandler: LinkHandler

    private fun observeActions() {
        // Collecting in the view lifecycle scope stops collection when the view is destroyed, so
        // events are not handled against a view that is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { event -> handleAction(event) }
        }
    }

    private fun handleAction(event: CustomerServiceLinksEvent) {
        when (event) {
            is CustomerServiceLinksEvent.HandleLink ->
                linkHandler.handleResource(event.linkTarget, linkListener)
        }
    }

    /**
     * Passed to the screen as onLinkClicked. Any result comes back later through eventFlow, not
     * from this call.
     */
    private fun selectItem(id: Int) {
        viewModel.onLinkClicked(id)
    }

    // Callbacks from the link handler
    private val linkListener: LinkHandler.LinkListener = object : LinkHandler.LinkListener {
        override fun onIntent(intent: Intent) {
            try {
                // State is reset before startActivity, so it is also reset when no activity can
                // handle the intent.
                viewModel.resetState()
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // With LENGTH_INDEFINITE the snackbar stays until the user dismisses it with its
                // OK button.
                PopUpPresenter.showInFragment(
                    this@CustomerServiceLinksFragment,
                    SnackBarData(
                        message = getString(R.string.customer_service_links_error),
                        length = Snackbar.LENGTH_INDEFINITE,
                        positiveButton = TextParcel(getString(R.string.customer_service_links_error_ok))
                    ),
                    DialogConfig()
                )
            }
        }

        override fun onErrorCode(code: Int) {
            viewModel.resetState()
            // The handler's code is passed straight to navigate, so it must be a valid destination
            // or action id in the current graph.
            NavigationHelper.findNavController(this@CustomerServiceLinksFragment).navigate(code)
        }

        override fun onDismiss() {}

        override fun onNoLink() {
            viewModel.resetState()
            // If the fragment has no context, no snackbar is shown, but the state has already been
            // reset.
            context?.let { ctx ->
                PopUpPresenter.showInFragment(
                    this@CustomerServiceLinksFragment,
                    SnackBarData(
                        message = ctx.getString(R.string.customer_service_links_failed_to_load_links_error),
                        length = 1,
                        positiveButton = TextParcel(ctx.getString(R.string.common_ok))
                    ),
                    DialogConfig()
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {

            EufemiaTheme(OverlayType.STANDARD) {
                // Collecting uiState as Compose state redraws the screen each time the view model
                // publishes a new state.
                val uiState by viewModel.uiState.collectAsState()
                CustomerServiceLinksScreen(
                    uiState = uiState,
                    onLinkClicked = ::selectItem
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated because viewLifecycleOwner is only available once
        // the view exists.
        observeActions()
    }
}
