/*
 * Link callback that accepts any Link and discards it without acting.
 */
package no.mivarex.features.noncustomer.me.cards

import no.mivarex.common.linkhandler.Link

object IgnoredLinkHandler : (Link) -> Unit {
    override fun invoke(link: Link) {}
}
