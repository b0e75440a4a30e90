/*
 * Shows the non-customer screen inside a Compose view and connects its callbacks to the app. The
 * primary and consumer-loans buttons both open the same external product address in a custom tab.
 * Back pops the navigation stack, and tapped links go to the link handler.
 */
package no.mivarex.features.noncustomer.me.fenvirix

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import ciam.login.SamlWebLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import no.mivarex.common.linkhandler.LinkHandler
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.R

/**
 * Hilt sets the lateinit fields before onCreateView, so the click lambdas can read them.
 */
@AndroidEntryPoint
class NonCustomerFenviRixFragment : FenviRixFragmentHiltBase() {

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    @Inject
    lateinit var linkHandler: LinkHandler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The string and Uri are built inside each lambda, so they are read on every click rather
        // than once at composition.
        setContent {
            EufemiaTheme(OverlayType.STANDARD) {
                // Both buttons build the same Uri, so changing one product address needs both
                // lambdas edited.
                NonCustomerFenviRixScreen(
                    primaryButtonClicked = {
                        customTabActivityHelper.launchCustomTab(Uri.parse(getString(R.string.external_product)))
                    },
                    onConsumerLoansButtonClicked = {
                        customTabActivityHelper.launchCustomTab(Uri.parse(getString(R.string.external_product)))
                    },
                    // Navigation is resolved from the compose view itself
                    onNavigateBackClicked = { findNavController().popBackStack() },
                    onLinkClicked = { linkHandler.handleLink(it) }
                )
            }
        }
    }
}
