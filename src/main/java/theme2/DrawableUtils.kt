/*
 * Helpers for copying a GradientDrawable through its constant state with mutate, so edits to the
 * copy stay off the original, and for converting dp to whole pixels.
 */
package theme2

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue

object DrawableUtils {
    @JvmStatic
    fun copyDrawable(drawable: GradientDrawable): GradientDrawable =
        drawable.constantState?.newDrawable()?.mutate() as GradientDrawable

    @JvmStatic
    fun dpToPx(dp: Double): Int =
        TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)
            .toInt()
}
