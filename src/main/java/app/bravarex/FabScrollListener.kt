package app.bravarex

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * Written from its caller (the Payments tab): while the list scrolls down, the screen's extended
 * action button with id [fabId] shrinks to its icon; scrolling up extends it again.
 */
class FabScrollListener(private val fabId: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val fab = recyclerView.rootView.findViewById<ExtendedFloatingActionButton>(fabId) ?: return
        if (dy > 0 && fab.isExtended) fab.shrink() else if (dy < 0 && !fab.isExtended) fab.extend()
    }
}
