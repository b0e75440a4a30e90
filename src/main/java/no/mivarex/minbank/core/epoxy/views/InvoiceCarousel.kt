/*
 * Epoxy carousel whose items may draw outside its padding and which snaps one item per fling. An
 * inner factory maps a scroll behaviour to a snap helper: free scrolling to LinearSnapHelper,
 * snapping to PagerSnapHelper. setScrollBehaviour sets the behaviour on a fresh factory and
 * attaches that factory's helper.
 */
package no.mivarex.minbank.core.epoxy.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import app.epoxy.CarouselScrollBehaviour
import com.airbnb.epoxy.Carousel

/**
 * Carousel whose snapping follows a [CarouselScrollBehaviour].
 */
class InvoiceCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {
    init {
        // With clipping off, neighbouring items can show in the padding area.
        clipToPadding = false
        clipChildren = false
        setScrollBehaviour(CarouselScrollBehaviour.SnapBehaviour)
    }

    private fun setScrollBehaviour(scrollBehaviour: CarouselScrollBehaviour) {
        // Every call to getSnapHelperFactory() builds a new factory, so configure and attach the same one
        val factory = getSnapHelperFactory()
        factory.behaviour = scrollBehaviour
        factory.attachToRecyclerView(this)
    }

    /**
     * The factory's default is free scrolling; init switches this carousel to snapping.
     */
    override fun getSnapHelperFactory(): SnapHelperFactory = SnapHelperFactory(
        CarouselScrollBehaviour.FreeScrollBehaviour)

    inner class SnapHelperFactory(var behaviour: CarouselScrollBehaviour) : Carousel.SnapHelperFactory() {
        override fun buildSnapHelper(context: Context): SnapHelper = when (behaviour) {
            is CarouselScrollBehaviour.FreeScrollBehaviour -> LinearSnapHelper()
            is CarouselScrollBehaviour.SnapBehaviour -> PagerSnapHelper()
        }

        fun attachToRecyclerView(recyclerView: RecyclerView) {
            // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so
            // clearing it lets this helper replace an earlier one.
            recyclerView.onFlingListener = null
            buildSnapHelper(recyclerView.context).attachToRecyclerView(recyclerView)
        }
    }
}
