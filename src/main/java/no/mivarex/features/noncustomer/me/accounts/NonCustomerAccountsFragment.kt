/*
 * Shows the non-customer accounts screen as Compose content inside a fragment, wiring its
 * callbacks to a custom tab, back navigation and link handling.
 */
package no.mivarex.features.noncustomer.me.accounts

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import ciam.login.SamlWebLauncher
import no.mivarex.common.linkhandler.LinkHandler
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.R

class NonCustomerAccountsFragment : AccountsFragmentHiltBase() {

    /**
     * Must be assigned before any click callback runs, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var customTabActivityHelper: SamlWebLauncher

    lateinit var linkHandler: LinkHandler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(overlayType = OverlayType.STANDARD) {
                    // The callbacks run later on user action, so the lateinit helpers are read at
                    // click time rather than when the view is created.
                    NonCustomerAccountScreen(
                        onCardClick = { customTabActivityHelper.launchCustomTab(Uri.parse(getString(R.string.nca_create_profile_link))) },
                        onNavigateBackClicked = { findNavController().popBackStack() },
                        onLinkClicked = { url -> linkHandler.handleLink(url) }
                    )
                }
            }
        }
    }
}
