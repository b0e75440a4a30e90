/*
 * Shows the savings content to non-customers through a Compose view created in `onCreateView` and
 * wrapped in the standard theme. A tap on the content opens a URI in a custom tab through the
 * injected launcher.
 */
package no.mivarex.features.noncustomer.savings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import ciam.login.SamlWebLauncher
import javax.inject.Inject
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import view.styles.ViewStyles

class NonCustomerSavingsFragment : NonCustomerSavingsBaseFragment() {

	/**
	 * The launcher is read only when the click fires, so injection must be complete before the
	 * first tap; otherwise lateinit throws.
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
					SavingsContent {
						// The URI comes from a string resource that is parsed at click time.
						customTabActivityHelper.launchCustomTab(
							Uri.parse(getString(ViewStyles.accentTint))
						)
					}
				}
			}
		}
	}
}
