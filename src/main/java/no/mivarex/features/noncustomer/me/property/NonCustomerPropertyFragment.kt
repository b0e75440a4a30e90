/*
 * Shows the non-customer property screen inside a ComposeView wrapped in the standard-overlay
 * theme and wires up its three callbacks. Back pops the navigation stack, the button opens the
 * login URL through the SAML web launcher, and links are passed to the link handler. Both the
 * launcher and the handler are injected fields that are read only when a callback fires, so they
 * must be set before any click.
 */
package no.mivarex.features.noncustomer.me.property

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import ciam.login.SamlWebLauncher
import javax.inject.Inject
import no.mivarex.common.linkhandler.LinkHandler
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.R

class NonCustomerPropertyFragment : PropertyFragmentHiltBase() {

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    @Inject
    lateinit var linkHandler: LinkHandler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(overlayType = OverlayType.STANDARD) {
                    // Navigation is resolved from the hosting ComposeView
                    val navController = this@apply.findNavController()
                    // The login URL is read from resources and parsed on every click, not once
                    // when the view is created.
                    NonCustomerPropertyScreen(
                        onNavigateBackClicked = { navController.popBackStack() },
                        onButtonClicked = {
                            customTabActivityHelper.launchCustomTab(Uri.parse(getString(R.string.login_url)))
                        },
                        onLinkClicked = { linkHandler.handleLink(it) }
                    )
                }
            }
        }
    }
}
