/*
 * Targets for a link host: a custom domain string with an internal flag, the own domain, or blank.
 */
package no.mivarex.common.linkhandler

sealed class LinkDomain {
    private val active: Boolean = true

    data class Custom(val domain: String, private val internal: Boolean) : LinkDomain()

    data object OwnDomain: LinkDomain()

    data object BlankDomain: LinkDomain()

}
