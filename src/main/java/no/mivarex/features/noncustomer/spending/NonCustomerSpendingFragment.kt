/*
 * Hosts the non-customer spending screen inside a fragment. onCreateView returns a ComposeView
 * whose content is the screen wrapped in EufemiaTheme with a standard overlay. Hilt injects the
 * SamlWebLauncher into the fragment, and the screen's click listener uses it to open a custom tab.
 */
package no.mivarex.features.noncustomer.spending

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import ciam.login.SamlWebLauncher
import view.styles.ViewStyles

/**
 * Fragment showing the non-customer spending screen.
 */
@AndroidEntryPoint
class NonCustomerSpendingFragment : NonCustomerSpendingBaseFragment() {
    /**
     * This is lateinit and is read only inside the click listener, which runs after injection. A
     * read before Hilt fills it would throw.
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
                    // The string is read with getString at click time, not when the view is built,
                    // and is then parsed into a Uri.
                    NonCustomerSpendingScreen(
                        clickListener = {
                            customTabActivityHelper.launchCustomTab(Uri.parse(getString(ViewStyles.accentTint)))
                        }
                    )
                }
            }
        }
    }
}
