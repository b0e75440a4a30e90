/*
 * Hosts the consent dashboard as Compose content inside a fragment. The screen reports
 * back-navigation and external link taps through callbacks, which the fragment forwards to the
 * injected navigator or wraps as a web link for the injected link handler.
 */
package no.mivarex.features.consent.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.constants.DimenResources
import javax.inject.Inject
import app.ui.model.IconSpec
import navigation2.Navigator
import no.mivarex.common.linkhandler.Link
import no.mivarex.common.linkhandler.LinkHandler
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import strings.StringLookup

class ConsentDashboardFragment : ConsentDashboardBaseFragment() {

    /**
     * Read only inside screen callbacks, so it is used on user action rather than during view
     * creation.
     */
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var linkHandler: LinkHandler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireContext throws if the fragment is not attached, so the view is only built while
        // attached.
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(OverlayType.STANDARD) {
                    ConsentDashboardScreen(
                        onNavigateBack = { navigator.navigateBack() },
                        onExternalLinkClicked = ::onExternalLinkClicked
                    )
                }
            }
        }
    }

    private fun onExternalLinkClicked(url: String) {
        // The same text is used as both title and description
        val title = StringLookup.get(10313)
        // The URL from the screen is passed through unchanged.
        linkHandler.handleLink(
            Link.WebLink(
                iconDrawable = IconSpec(DimenResources.iconSize, null),
                linkName = title,
                linkDescription = title,
                url = url
            )
        )
    }
}
