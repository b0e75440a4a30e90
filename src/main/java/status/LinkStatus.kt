package status

import android.net.Uri

/**
 * Written from its callers (it stood nowhere): the state of opening a link, as SsoLinkHandler emits
 * it (Loading, then Success with the link or address, or Error). It is a LinkResource, so the link
 * handler reads the same values.
 */
sealed class LinkStatus : LinkResource() {
    class Loading : LinkStatus(), LinkResource.Loading

    data class Success(override val data: Any?) : LinkStatus(), LinkResource.Success

    data class Error(val throwable: Throwable) : LinkStatus()

    class Selected : LinkStatus(), LinkResource.Clicked

    data class Url(val uri: Uri?) : LinkStatus()
}
