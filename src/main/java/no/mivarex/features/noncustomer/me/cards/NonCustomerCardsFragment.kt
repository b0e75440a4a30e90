/*
 * Hosts the non-customer cards screen as a Compose view inside a field-injected fragment and
 * connects its three callbacks to injected services. A card button tap parses a string resource
 * into a URI and opens it as a custom tab. Back pops the navigation back stack, and link taps go
 * to the LinkHandler.
 */
package no.mivarex.features.noncustomer.me.cards

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation

import ciam.login.SamlWebLauncher

import javax.inject.Inject

import no.mivarex.common.linkhandler.LinkHandler
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType

import view.styles.ViewStyles

class NonCustomerCardsFragment : CardsFragmentHiltBase() {
    /**
     * Both fields are lateinit, so the callbacks that read them must fire only after injection.
     */
    @Inject lateinit var customTabActivityHelper: SamlWebLauncher
    @Inject lateinit var linkHandler: LinkHandler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireContext throws if the fragment is not attached when the view is created.
        val view = ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(OverlayType.STANDARD) {
                    // Each lambda reads fields and resources only when its event fires, not at
                    // composition.
                    NonCustomerCardsScreen(
                        onCardButtonClicked = {
                            val uri = Uri.parse(getString(ViewStyles.accentTint))
                            customTabActivityHelper.launchCustomTab(uri)
                        },
                        // The nav controller is resolved when the screen is composed
                        onNavigateBackClicked = { Navigation.findNavController(this).popBackStack() },
                        onLinkClicked = { link ->
                            linkHandler.handleLink(link)
                        }
                    )
                }
            }
        }

        return view
    }
}
