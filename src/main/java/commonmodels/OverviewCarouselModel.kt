package commonmodels

import app.epoxy.CarouselScrollBehaviour
import app.epoxy.CarouselBindingModel
import com.airbnb.epoxy.Carousel

/**
 * Written from its one caller (OverviewController, the overview's carousels): the carousel model of
 * a CarouselData row, with the setters under the names that caller chains. The id, models and
 * padding go to the carousel model; showIndicators, the coloured background (pageIndicator) and the
 * scroll behaviour (onPageChangedListener) to the fields that CarouselBindingModel binds.
 */
class OverviewCarouselModel : CarouselBindingModel() {
    fun w6(id: CharSequence) = apply { withCharSequenceId(id) }

    fun x6(models: List<*>) = apply { withModels(models) }

    fun A6(padding: Carousel.Padding?) = apply { padding(padding) }

    fun showIndicators(show: Boolean) = apply { showIndicators = show }

    fun pageIndicator(colorBackground: Boolean) = apply { this.colorBackground = colorBackground }

    fun onPageChangedListener(scrollBehaviour: CarouselScrollBehaviour) = apply { this.scrollBehaviour = scrollBehaviour }
}
