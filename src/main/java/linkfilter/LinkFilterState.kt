package linkfilter

import cardlistsupport.CardListLinksState
import no.mivarex.minbank.features.links.LinkV2

/**
 * The card list's link state as its view model builds it from the two link flags and the link
 * whose request is loading.
 */
class LinkFilterState(
    isLinkFeatureEnabled: Boolean,
    isSecondFeatureEnabled: Boolean,
    linkWaitingForResponse: LinkV2?,
) : CardListLinksState(isLinkFeatureEnabled, isSecondFeatureEnabled, linkWaitingForResponse)
