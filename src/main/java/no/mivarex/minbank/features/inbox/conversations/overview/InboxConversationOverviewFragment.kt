/*
 * Shows the inbox conversation overview as a Compose screen inside the fragment's view, wrapped in
 * the app theme with the standard overlay type. The screen's callbacks are turned into side
 * effects here: back goes to the navigator, a tapped conversation opens the detail destination
 * with its id and title, and links go to the link handler. Both injected fields are lateinit, so
 * they must be injected before any callback fires.
 */
package no.mivarex.minbank.features.inbox.conversations.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.uri2.InboxConversationDetailArgs
import app.navigation.Navigation
import javax.inject.Inject
import navigation2.Navigator
import no.mivarex.common.linkhandler.LinkHandler
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType

/**
 * Only builds the view and routes user actions; screen state is left to the screen itself.
 */
class InboxConversationOverviewFragment : InboxConversationOverviewFragmentBase() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var linkHandler: LinkHandler

    /**
     * Returns a fresh ComposeView each time the view is created, so the composition is rebuilt
     * with the fragment's view lifecycle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(OverlayType.STANDARD) {
                    // The navigator and link handler are read only when a callback runs, not while
                    // composing.
                    InboxConversationOverviewScreen(
                        onNavigateBack = {
                            navigator.navigateBack()
                        },
                        onConversationClicked = { id, conversationTitle ->
                            navigator.navigate(
                                Navigation.FragmentNavigation(
                                    args = InboxConversationDetailArgs(
                                        id,
                                        conversationTitle,
                                    ),
                                    null,
                                )
                            )
                        },
                        onLinkClick = {
                            linkHandler.handleLink(it)
                        },
                    )
                }
            }
        }
    }
}
