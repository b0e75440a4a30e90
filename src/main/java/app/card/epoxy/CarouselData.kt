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
    val scrollBehaviour: CarouselScrollBehaviour = CarouselScrollBehaviour.SnapBehaviour

) : CarouselDefaults()
