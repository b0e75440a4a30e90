package app.card.epoxy

import com.airbnb.epoxy.g_2.b_2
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
    val padding: b_2? = null,
    val scrollBehaviour: CarouselScrollBehaviour = CarouselScrollBehaviour.SnapBehaviour

) : CarouselDefaults()
