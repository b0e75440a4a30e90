/*
 * Shows a horizontal progress bar whose track and progress layers are tinted from one of two theme
 * styles. The style is chosen by a type that is read from the XML attributes or set later. The
 * type is read once at construction. The colours are applied on every layout pass: onLayout loads
 * a fresh progress drawable from resources and tints it, so setType only has to store the value
 * and ask for a new layout.
 */
package no.mivarex.eufemia.library.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import resources.DrawableResources
import app.constants.IntConstants
import resources.StyleableAttrs
import resources.ThemeStyles
import theme2.ThemeUtils

/**
 * A horizontal ProgressBar with theme colors.
 * We can be set to two different modes:
 *   * standard, where we are meant to be visible on standard background for fragments, activities
 *   * onColoredBackground where we are meant to be used on a colored background
 * We can either be the type standard or onColoredBackground
 */
class EufemiaSausageBar(
    context: Context?,
    attrs: AttributeSet?
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    enum class EufemiaSausageBarType {
        STANDARD, ON_COLORED_BACKGROUND
    }

    private var type: EufemiaSausageBarType = EufemiaSausageBarType.STANDARD

    init {
        readType(context, attrs)
    }

    /**
     * Expects the current progress drawable to be a LayerDrawable with the track at index 0 and
     * the fill at index 1; any other drawable makes the cast throw. The local progressDrawable
     * here is layer 1, not the bar's whole drawable.
     */
    private fun setColors(@ColorInt progressBarColor: Int, @ColorInt backgroundColor: Int) {
        val layerDrawable = progressDrawable as LayerDrawable
        val backgroundDrawable = layerDrawable.getDrawable(0)
        val progressDrawable = layerDrawable.getDrawable(1)
        DrawableCompat.setTint(progressDrawable, progressBarColor)
        DrawableCompat.setTint(backgroundDrawable, backgroundColor)
    }

    private fun readType(context: Context?, attrs: AttributeSet?) {
        val attributeArray: TypedArray? = context?.obtainStyledAttributes(attrs, StyleableAttrs.eufemiaSausageBarAttrs)
        // A null context or a missing attribute gives index 0. Only index 1 selects
        // ON_COLORED_BACKGROUND, so 0, 2 or any other value falls back to STANDARD.
        val typeIndex = attributeArray?.getInt(StyleableAttrs.eufemiaSausageBarType, 0) ?: 0
        type = if (typeIndex == 1) EufemiaSausageBarType.ON_COLORED_BACKGROUND else EufemiaSausageBarType.STANDARD
        attributeArray?.recycle()
    }

    private fun applyStandardColors() {
        val progressBarColor = ThemeUtils.INSTANCE.getColorAttr(context, ThemeStyles.sausageStandardTheme, IntConstants.sausageProgressColor)
        val backgroundColor = ThemeUtils.INSTANCE.getColorAttr(context, ThemeStyles.sausageStandardTheme, IntConstants.sausageTrackColor)
        setColors(progressBarColor, backgroundColor)
    }

    private fun applyOnColoredBackgroundColors() {
        val progressBarColor = ThemeUtils.INSTANCE.getColorAttr(context, ThemeStyles.sausageOnColoredTheme, IntConstants.sausageProgressColor)
        val backgroundColor = ThemeUtils.INSTANCE.getColorAttr(context, ThemeStyles.sausageOnColoredTheme, IntConstants.sausageTrackColor)
        setColors(progressBarColor, backgroundColor)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A fresh drawable from resources is set on every layout pass before tinting, so the tints
        // always follow the type that is current at that moment.
        setProgressDrawable(ContextCompat.getDrawable(context, DrawableResources.sausageProgressDrawable))
        when (type) {
            EufemiaSausageBarType.STANDARD -> applyStandardColors()
            EufemiaSausageBarType.ON_COLORED_BACKGROUND -> applyOnColoredBackgroundColors()
        }
    }

    /**
     * The new type only takes effect in the next onLayout, which requestLayout schedules.
     */
    fun setType(type: EufemiaSausageBarType) {
        this.type = type
        requestLayout()
    }
}
