package status

/**
 * Written from its callers (it stood nowhere): the state of a link as the link handler reads it
 * (LinkHandler.handleResource, LinksController's collector). Each state is an interface that the
 * LinkStatus state of the same meaning implements, so a LinkStatus flow reaches the handler as
 * LinkResource.
 */
abstract class LinkResource {
    /** The link is resolved; data is the LinkV2 (or address) to open. */
    interface Success {
        val data: Any?
    }

    interface Loading

    interface Clicked

    interface Dismissed

    interface NoLink
}
