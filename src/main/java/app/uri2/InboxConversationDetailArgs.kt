package app.uri2

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.navigation.ArgumentResolver
import app.navigation.DeepLinkArguments

/**
 * The conversation a detail screen shows: its id and its title (shown before the messages arrive).
 * They travel as query parameters of the screen's route, read back from the saved state.
 */
class InboxConversationDetailArgs(
    val conversationId: String,
    val title: String
) : ArgumentResolver {
    override fun resolve(baseUrl: String): String =
        Uri.parse(baseUrl)
            .buildUpon()
            .appendQueryParameter("conversationId", conversationId)
            .appendQueryParameter("title", title)
            .toString()

    companion object {
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InboxConversationDetailArgs =
            InboxConversationDetailArgs(
                DeepLinkArguments.getArgument(savedStateHandle, "conversationId"),
                DeepLinkArguments.getArgument(savedStateHandle, "title")
            )
    }
}
