package no.mivarex.common.linkhandler

import app.ui.model.IconSpec

/**
 * Sealed, so a when over Link is exhaustive, and a new subtype must be handled in every such
 * branch.
 */
sealed class Link {
    /**
     * Every subtype carries an icon, a name and a description for display, while its link target
     * sits in its own fields.
     */
    abstract val iconDrawable: IconSpec
    /**
     * Display text only; a subtype's own field holds the number, url or path to open.
     */
    abstract val linkName: String
    abstract val linkDescription: String

    companion object {
        /** No link flags set (the UI states' linkFlags). */
        const val NONE = 0
    }

    /**
     * This link refers to a phone number that can be used to create calls.
     * Use linkName in callers for display and this for actual linking.
     */
    data class CallLink(
        override val iconDrawable: IconSpec,
        override val linkName: String,
        override val linkDescription: String,
        val phoneNumberUri: String
    ) : Link()

    /**
     * This link refers to a specific webpage.
     * Use linkName in callers for display and this for actual linking.
     */
    data class WebLink(
        override val iconDrawable: IconSpec,
        override val linkName: String,
        override val linkDescription: String,
        val url: String
    ) : Link()

    /**
     * This link refers to a path relative to the given [host].
     */
    data class WebLinkPath(
        override val iconDrawable: IconSpec,
        override val linkName: String,
        override val linkDescription: String,
        val host: LinkDomain,
        val path: String
    ) : Link()

    /**
     * This link refers to a specific app link that can be opened in an external app.
     * Use linkName in callers for display and url for actual linking.
     */
    data class AppLink(
        override val iconDrawable: IconSpec,
        override val linkName: String,
        override val linkDescription: String,
        val appPackageName: String,
        val url: String
    ) : Link()

    /**
     * This link supports SSO for an external webpage link, with an SSO path and an optional direct [url].
     */
    data class WebLinkSso(
        override val iconDrawable: IconSpec,
        override val linkName: String,
        override val linkDescription: String,
        val ssoPath: String,
        val url: String? = null,
        val type: SsoType = SsoType.MOBILE
    ) : Link() {
        /**
         * WebLinkSso defaults to MOBILE, not MOBILE_IDENTITY, so the other kinds must be passed
         * explicitly.
         */
        enum class SsoType {
            MOBILE_IDENTITY,
            MOBILE,
            DESKTOP,
            CHATBOT
        }
    }
}
