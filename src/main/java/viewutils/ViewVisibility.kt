package viewutils

import android.view.View

/**
 * Written from its caller (the e-invoice mobile number dialog): the visibility of a view that shows
 * a value: GONE when there is none, else VISIBLE.
 */
object ViewVisibility {
    fun toVisibility(value: Any?): Int = if (value == null) View.GONE else View.VISIBLE
}
