/*
 * Binds a carousel view with optional page-dot indicators, background colour and scroll behaviour,
 * on top of the base carousel model's binding. A full bind runs bindAll, which applies the
 * decoration and then the scroll behaviour. An update runs bindChanges, which compares against the
 * previous model of this type and reapplies only what changed. Indicator state lives in the view
 * as an attached IndicatorItemDecoration, so each bind first looks for an existing one before
 * adding or removing it.
 */
package app.epoxy

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Carousel
import app.constants.IntConstants
import no.mivarex.minbank.common.view.epoxy.DnbCarouselModel
import no.mivarex.minbank.common.view.epoxy.CarouselView
import theme2.ThemeUtils

open class CarouselBindingModel(
    val isStartAligned: Boolean = false
) : DnbCarouselModel() {

    private val startAlignedDecoration =
        IndicatorItemDecoration(IntConstants.indicatorActiveStartAligned, IntConstants.indicatorInactive)

    private val endAlignedDecoration =
        IndicatorItemDecoration(IntConstants.indicatorActive, IntConstants.indicatorInactive)

    /**
     * Alignment only picks which active colour the highlight uses; both decorations share the
     * inactive colour.
     */
    private val activeDecoration
        get() =
            if (isStartAligned) {
                startAlignedDecoration
            } else {
                endAlignedDecoration
            }

    var showIndicators: Boolean = true

    var colorBackground: Boolean = true

    var scrollBehaviour: CarouselScrollBehaviour =
        CarouselScrollBehaviour.SnapBehaviour

    override fun bindAll(carousel: CarouselView) {
        super.bindAll(carousel)
        applyDecoration(carousel)
        applyScrollBehaviour(carousel)
    }

    /**
     * Copies the view's drawable state so the inactive dots resolve their colour for that state.
     * The decoration is added only when none is attached, so repeated binds never stack
     * indicators. When indicators are off, the first attached one found is removed and the
     * background is left as it was.
     */
    private fun applyDecoration(carousel: Carousel) {
        val decoration = activeDecoration
        decoration.drawableState = carousel.drawableState
        val index = (0 until carousel.itemDecorationCount)
            .firstOrNull {
                carousel.getItemDecorationAt(it) is IndicatorItemDecoration
            }

        if (showIndicators) {
            if (colorBackground) {
                carousel.setBackgroundColor(
                    ThemeUtils.INSTANCE.getDefaultColor2(
                        carousel.context,
                        IntConstants.carouselBackground
                    )
                )
            } else {
                carousel.background = null
            }

            if (index == null) {
                carousel.addItemDecoration(activeDecoration)
            }
        } else {
            if (index != null) {
                carousel.removeItemDecorationAt(index)
            }
        }
    }

    private fun applyScrollBehaviour(carousel: CarouselView) {
        carousel.setScrollBehaviour(scrollBehaviour)
    }

    override fun bindChanges(
        carousel: CarouselView,
        previousModel: EpoxyModel<*>
    ) {
        super.bindChanges(carousel, previousModel)
        (previousModel as? CarouselBindingModel)?.let { applyChanges(carousel, it) }
    }

    /**
     * Only showIndicators and scrollBehaviour are compared here; differences in the other
     * properties are not reapplied on an update.
     */
    private fun applyChanges(carousel: CarouselView, previous: CarouselBindingModel) {
        if (previous.showIndicators != showIndicators) {
            applyDecoration(carousel)
        }

        if (previous.scrollBehaviour != scrollBehaviour) {
            applyScrollBehaviour(carousel)
        }
    }
}
