/*
 * Shows the non-customer payments screen inside a ComposeView under the standard theme overlay,
 * and turns the screen's click into opening a web page through the injected launcher.
 */
package no.mivarex.features.noncustomer.payments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import javax.inject.Inject
import ciam.login.SamlWebLauncher
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import view.styles.ViewStyles

/**
 * Hosts [NonCustomerPaymentsScreen] in a Compose view.
 *
 * Extends [NonCustomerPaymentsBaseFragment]
 */
class NonCustomerPaymentsFragment : NonCustomerPaymentsBaseFragment() {

    /**
     * Lateinit, so it must be injected before the first click; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(overlayType = OverlayType.STANDARD) {
                    // On click, the string resource ViewStyles.accentTint is resolved, parsed as a
                    // Uri and passed to launchCustomTab. The lookup happens at click time, so the
                    // fragment must still be attached to a context.
                    NonCustomerPaymentsScreen(
                        onClick = {
                            customTabActivityHelper
                                .launchCustomTab(Uri.parse(getString(ViewStyles.accentTint)))
                        }
                    )
                }
            }
        }
    }
}
