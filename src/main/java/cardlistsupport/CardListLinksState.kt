package cardlistsupport

import no.mivarex.minbank.features.links.LinkV2

/**
 * Which optional links the card list shows (the info link, the travel insurance link), and the
 * link whose request is still loading.
 */
open class CardListLinksState(
    val showCardList: Boolean,
    val showCardTravelInsuranceLink: Boolean,
    val loadingLink: LinkV2?,
)
