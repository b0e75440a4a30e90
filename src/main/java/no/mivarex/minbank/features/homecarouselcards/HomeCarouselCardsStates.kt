package no.mivarex.minbank.features.homecarouselcards

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/** The home carousel's content: the card it shows (written from its callers, the view model and the UI mapper). */
data class AppBlockContentData(val card: HomeCarouselCard)

/** The overview list items of the home carousel (written from its callers, the view model and HomeCarouselCardsController). */
data class BalanceCarouselState(val items: List<CarouselDefaults>)
