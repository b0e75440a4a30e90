/*
 * Hosts the inbox conversation detail Compose screen and turns its clicks into navigation.
 * Attachments whose file type matches a looked-up string open in the PDF viewer. Other attachments
 * and tapped URLs go through openLink, which launches a custom tab. The injected navigator and
 * commonConfig must be set before any callback runs.
 */
package no.mivarex.minbank.features.inbox.conversations.detail

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.config2.ConfigProvider
import app.navigation.CustomTabLauncherNavArgs
import app.navigation.Navigation
import inbox.InboxMessageAttachment
import javax.inject.Inject
import navigation2.Navigator
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import pdf.viewer.PdfViewerArgs
import strings.StringLookup

class InboxConversationDetailFragment : InboxConversationDetailBaseFragment() {

    @Inject
    lateinit var commonConfig: ConfigProvider

    @Inject
    lateinit var navigator: Navigator

    override fun getLogTag() = "Inbox"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            EufemiaTheme(overlayType = OverlayType.STANDARD) {
                InboxConversationDetailScreen(
                    onNavigateBack = { navigator.navigateBack() },
                    onUrlClicked = ::onUrlCLicked,
                    onAttachmentClicked = ::onAttachmentClicked
                )
            }
        }
    }

    /**
     * Only an exact match between fileType and the looked-up string goes to openDownload. Any
     * other value falls back to opening fileIri as a link.
     */
    private fun onAttachmentClicked(open: InboxMessageAttachment) {
        when (open.fileType) {
            StringLookup.a(4911) -> {
                openDownload(open.fileName, open.fileIri)
            }
            else -> openLink(open.fileIri)
        }
    }

    /**
     * The attachment's file name becomes the viewer title. The remaining PdfViewerArgs positions
     * are always passed as false and null.
     */
    private fun openDownload(title: String, url: String) {
        navigator.navigate(
            Navigation.FragmentNavigation(
                PdfViewerArgs(url, title, false, null, null),
                null
            )
        )
    }

    private fun onUrlCLicked(url: String) {
        openLink(url)
    }

    private fun openLink(url: String) {
        val original = Uri.parse(url)

        // If we have a full, valid URL, we don't want to override it.
        val uri = if (original.host.isNullOrEmpty()) {
            // A relative link gets https and the configured environment host, and keeps its path
            // and query. For example, a url of /inbox/file?id=1 has no host, so it becomes https,
            // then that host name, then /inbox/file?id=1.
            original.buildUpon()
                .scheme("https")
                .authority(commonConfig.settings.environment().hostName)
                .build()
        } else {
            original
        }

        navigator.navigate(
            Navigation.FragmentNavigation(CustomTabLauncherNavArgs(uri.toString(), false), null)
        )
    }

    companion object
}
