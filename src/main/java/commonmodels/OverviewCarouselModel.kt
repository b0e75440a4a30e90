package commonmodels

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.epoxy.CarouselBindingModel
import no.mivarex.minbank.common.view.epoxy.CarouselView

/**
 * Written from its one caller (OverviewController, the overview's carousels): the carousel model of
 * a CarouselData row. The caller sets the id, models and padding through the carousel model's own
 * setters; showIndicators goes to the field that CarouselBindingModel binds, a page indicator turns
 * the indicator on, and the page listener hears the first fully shown item each time the carousel
 * comes to rest.
 */
class OverviewCarouselModel : CarouselBindingModel() {
    fun showIndicators(show: Boolean) = apply { showIndicators = show }

    fun pageIndicator(show: Boolean) = apply { if (show) showIndicators = true }

    private var onPageChanged: ((Int) -> Unit)? = null

    fun onPageChangedListener(listener: ((Int) -> Unit)?) = apply { onPageChanged = listener }

    private val pageListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val page = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: return
            if (page != RecyclerView.NO_POSITION) onPageChanged?.invoke(page)
        }
    }

    override fun bindAll(carousel: CarouselView) {
        super.bindAll(carousel)
        carousel.removeOnScrollListener(pageListener)
        if (onPageChanged != null) carousel.addOnScrollListener(pageListener)
    }
}
