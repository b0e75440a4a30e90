/*
 * Defines a sealed set of overview events: each is a stateless singleton except Open, which
 * carries a LinkResource payload.
 */
package no.mivarex.minbank.features.savings.overview

import status.LinkResource

/**
 * Being sealed, a when over these events can be exhaustive without an else branch.
 */
sealed class OverviewEvent {
    object Retry : OverviewEvent()
    object Reload : OverviewEvent()
    object Back : OverviewEvent()
    object Close : OverviewEvent()
    object Refresh : OverviewEvent()
    object Dismiss : OverviewEvent()
    object Scroll : OverviewEvent()

    object Select : OverviewEvent()

    class Open(val payload: LinkResource) : OverviewEvent()


}
