/*
 * Carries the options of the PDF viewer screen through navigation as URL query parameters. resolve
 * appends the options to a base URL, and fromSavedState reads them back under the same key names
 * through DeepLinkArguments.
 */
package pdf.viewer

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.navigation.ArgumentResolver
import app.navigation.DeepLinkArguments

class PdfViewerArgs(
    val pdfUrl: String,
    val toolbarTitle: String,
    val shareEnabled: Boolean,
    val screenName: String?,
    val shareEventLabel: String?
) : ArgumentResolver {
    override fun resolve(baseUrl: String): String {
        return Uri.parse(baseUrl)
            .buildUpon()
            .appendQueryParameter("pdfUrl", pdfUrl)
            .appendQueryParameter("toolbarTitle", toolbarTitle)
            .appendQueryParameter("shareEnabled", shareEnabled.toString())
            .appendQueryParameter("screenName", screenName)
            .appendQueryParameter("shareEventLabel", shareEventLabel)
            .toString()
    }

    companion object {
        /**
         * The key names here must match those in resolve; a key spelled differently on one side
         * would leave that argument unread.
         */
        fun fromSavedState(savedStateHandle: SavedStateHandle): PdfViewerArgs {
            return PdfViewerArgs(
                pdfUrl = DeepLinkArguments.getArgument(savedStateHandle, "pdfUrl"),
                toolbarTitle = DeepLinkArguments.getArgument(savedStateHandle, "toolbarTitle"),
                shareEnabled = DeepLinkArguments.getArgument(savedStateHandle, "shareEnabled").toBoolean(),
                screenName = DeepLinkArguments.getArgument(savedStateHandle, "screenName"),
                shareEventLabel = DeepLinkArguments.getArgument(savedStateHandle, "shareEventLabel")
            )
        }
    }
}
