package app.card.epoxy

import com.airbnb.epoxy.Carousel.Padding
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import app.epoxy.CarouselScrollBehaviour

/**
 * Single carousel layout
 */
data class CarouselData(
    val id: String = "TYPE_CAROUSEL",
    val showIndicators: Boolean = false,
    val showBackground: Boolean = true,
    val models: List<*>,
    val padding: Padding? = null,
    val scrollBehaviour: CarouselScrollBehaviour = CarouselScrollBehaviour.SnapBehaviour,
    /** The overview's carousels: the page indicator shows, and the listener hears the page settled on. */
    val pageIndicator: Boolean = false,
    val onPageChangedListener: ((Int) -> Unit)? = null

) : CarouselDefaults()
