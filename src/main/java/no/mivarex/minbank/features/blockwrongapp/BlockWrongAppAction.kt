/*
 * The two one-off events the view model sends to the UI: open a given Link, or dismiss.
 */
package no.mivarex.minbank.features.blockwrongapp

import no.mivarex.common.linkhandler.Link

sealed class BlockWrongAppAction {
    data class NavigateToLink(val link: Link) : BlockWrongAppAction()
    object Dismiss : BlockWrongAppAction()
}
