/*
 * Provides a Material slider themed through a wrapper context, with its thumb, halo, track and
 * tick tints taken from the slider theme. It also adds helpers that move the value by one step
 * while clamping to the slider's range.
 */
package no.mivarex.eufemia.library.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.slider.Slider
import app.constants.IntConstants
import resources.StyleableAttrs
import resources.ThemeStyles
import theme2.ThemeUtils

class EufemiaSlider(
    context: Context?,
    attrs: AttributeSet?
) : Slider(ContextThemeWrapper(context, ThemeStyles.sliderTheme), attrs) {

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context?, attrs: AttributeSet?) {
        // The styled attribute array is obtained and recycled, but none of its values are read;
        // all tints come from the slider theme.
        val attrArray: TypedArray? = context?.obtainStyledAttributes(attrs, StyleableAttrs.eufemiaSliderAttrs)
        if (context != null) {
            setThumbTintList(createTintList(context, IntConstants.sliderThumbColor))
            setHaloTintList(createTintList(context, IntConstants.sliderHaloColor))
            setTrackActiveTintList(createTintList(context, IntConstants.sliderTrackActiveColor))
            setTrackInactiveTintList(createTintList(context, IntConstants.sliderTrackInactiveColor))
            setTickActiveTintList(createTintList(context, IntConstants.sliderTickActiveColor))
            setTickInactiveTintList(createTintList(context, IntConstants.sliderTickInactiveColor))
        }
        attrArray?.recycle()
    }

    private fun createTintList(context: Context, @AttrRes themeAttr: Int): ColorStateList {
        return ColorStateList.valueOf(
            ThemeUtils.INSTANCE.getColorAttr(context, ThemeStyles.sliderTheme, themeAttr)
        )
    }
    fun stepUp() {
        val potentialValue = value + stepSize
        // Clamps to valueTo when a step would reach or pass it. When the value is below one step,
        // it lands exactly on stepSize; for example, value 0.3 with step 1 gives 0.3 + (1 − 0.3) =
        // 1.
        value = when {
            potentialValue >= valueTo -> valueTo
            value < stepSize -> value + (stepSize - (potentialValue - stepSize))
            else -> value + stepSize
        }
    }

    fun stepDown() {
        // Clamps to valueFrom when a step would reach or go below it; for example, value 0.5 with
        // step 1 and valueFrom 0 gives 0.
        value = when {
            value - stepSize <= valueFrom -> valueFrom
            else -> value - stepSize
        }
    }
}
