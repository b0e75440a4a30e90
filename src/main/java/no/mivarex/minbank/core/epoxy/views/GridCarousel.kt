/*
 * Epoxy carousel that stacks items vertically, one per row, instead of in a horizontal row, with
 * setters for a background colour from a resource and for item spacing in dp.
 */
package no.mivarex.minbank.core.epoxy.views

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import androidx.core.content.ContextCompat

class GridCarousel(context: Context) : Carousel(context) {

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        setNestedScrollingEnabled(false)
        return GridLayoutManager(context,
                                 1, RecyclerView.VERTICAL, false)
    }

    fun setBackgroundColorRes(colorRes: Int) {
        // A resource id of 0 is ignored, leaving the current background unchanged.
        if (colorRes != 0)
            setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    fun setSpacingBetweenItems(spacingDp: Int) {
        setDefaultItemSpacingDp(spacingDp)
    }

    companion object
}
