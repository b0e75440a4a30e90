/*
 * Implements ResourceProvider by passing lookups for strings, plurals, dimensions, colors,
 * integers, fonts, drawables and raw streams to the wrapped Context and its Resources. The private
 * Context extensions at the end query the accessibility service, and isTablet returns their
 * result.
 */
package app.resources

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.accessibility.AccessibilityManager
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.IntegerRes
import androidx.annotation.Nullable
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import java.io.InputStream
import java.util.Locale

class AndroidResourceProvider(
    private val context: Context,
) : ResourceProvider {
    override fun getString(resId: Int): String = context.getString(resId)

    override fun getFormattedString(
        @StringRes stringRes: Int,
        vararg args: Any,
    ): String = context.getString(stringRes, *args)

    override fun getQuantityString(
        @PluralsRes pluralsRes: Int,
        quantity: Int,
        vararg args: Any,
    ): String = context.resources.getQuantityString(pluralsRes, quantity, *args)

    override fun getDimension(@DimenRes id: Int): Float = context.resources.getDimension(id)

    override fun getColorId(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    override fun getInteger(@IntegerRes integerRes: Int): Int = context.resources.getInteger(integerRes)

    override fun getPackageManager(): PackageManager = context.packageManager

    /**
     * Changes the Configuration object held by this context's Resources in place, then applies it
     * with updateConfiguration, so later lookups through the same context use the new locale.
     */
    override fun setLocale(locale: Locale): Unit =
        context.resources.updateConfiguration(
            context.resources.configuration.apply { setLocale(locale) },
            context.resources.displayMetrics,
        )

    override fun openRawResource(resId: Int): InputStream = context.resources.openRawResource(resId)

    /**
     * True only when accessibility is enabled and touch exploration is on, as checked by
     * isTalkBackActive below.
     */
    override fun isTablet(): Boolean = context.isTalkBackActive()

    override fun getFont(@FontRes resId: Int): Typeface? = ResourcesCompat.getFont(context, resId)

    @Nullable
    override fun getDrawable(
        @DrawableRes id: Int,
    ): Drawable? {
        // ContextCompat resolves the drawable with the context's theme across API levels, and the
        // result may be null.
        return ContextCompat.getDrawable(context, id)
    }
}

private fun Context.getAccessibilityManager(): AccessibilityManager {
    return this.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
}

private fun Context.isTalkBackActive(): Boolean {
    val a11yManager = this.getAccessibilityManager()
    // Screen readers such as TalkBack turn on touch exploration, so both flags are required and
    // other accessibility services alone give false.
    return a11yManager.isEnabled && a11yManager.isTouchExplorationEnabled
}
