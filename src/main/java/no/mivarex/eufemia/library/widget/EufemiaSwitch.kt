/*
 * Provides a Material switch whose thumb, track and track decoration tints are built from the
 * switch theme at construction, and which dims itself to 40% opacity while disabled. A click hook
 * supplied by the caller runs first in performClick. That hook can consume the click, so the
 * default handling does not toggle the checked state.
 */
package no.mivarex.eufemia.library.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.materialswitch.MaterialSwitch
import resources.ColorResources
import app.constants.IntConstants
import resources.ThemeStyles
import theme2.ThemeUtils

/**
 * A switch/toggler with colors configured by the theme,
 * and the ability to add a click listener that can react to the click before the switch change state
 */
class EufemiaSwitch(
    context: Context,
    attrs: AttributeSet?
) : MaterialSwitch(context, attrs) {

    init {
        applyColors(context, attrs)
    }

    /**
     * Set by setOnPerformClickListener; null means clicks go straight to the default handling.
     */
    private var onPerformClickListener: (() -> Boolean)? = null

    /**
     * Colors are configured in the [ThemeStyles.switchTheme].
     */
    private fun applyColors(context: Context, attrs: AttributeSet?) {
        // Skipped in the layout editor preview, which leaves MaterialSwitch's default colours
        // there.
        if (!isInEditMode) {
            val thumbIntArray = IntArray(4)
            val trackIntArray = IntArray(4)
            val decorationIntArray = IntArray(4)

            val thumbColor = ThemeUtils.INSTANCE.getColorAttr(context, ThemeStyles.switchTheme, IntConstants.switchThumbCheckedColor)
            val trackColorOn = ThemeUtils.INSTANCE.getColorAttr(context, ThemeStyles.switchTheme, IntConstants.switchTrackCheckedColor)
            val thumbColorOff = ThemeUtils.INSTANCE.getColorAttr(context, ThemeStyles.switchTheme, IntConstants.switchThumbUncheckedColor)
            thumbIntArray[0] = thumbColorOff
            thumbIntArray[1] = thumbColor
            thumbIntArray[2] = thumbColorOff
            thumbIntArray[3] = thumbColor

            val trackColorOff = ThemeUtils.INSTANCE.getColorAttr(context, ThemeStyles.switchTheme, IntConstants.switchTrackUncheckedColor)
            val decorationColorOff = ThemeUtils.INSTANCE.getColorAttr(context, ThemeStyles.switchTheme, IntConstants.switchDecorationUncheckedColor)
            val decorationColorOn = context.getColor(ColorResources.neutral)

            // ColorStateList takes the first state set that matches, so the unchecked colour
            // applies whenever the switch is unchecked, even if it is disabled. The thumb, track
            // and decoration arrays follow this same index order.
            val states = arrayOf(intArrayOf(-android.R.attr.state_checked),intArrayOf(android.R.attr.state_checked),intArrayOf(-android.R.attr.state_enabled),intArrayOf())
            trackIntArray[0] = trackColorOff
            trackIntArray[1] = trackColorOn
            trackIntArray[2] = trackColorOff
            trackIntArray[3] = trackColorOn
            decorationIntArray[0] = decorationColorOff
            decorationIntArray[1] = decorationColorOn
            decorationIntArray[2] = decorationColorOff
            decorationIntArray[3] = decorationColorOn
            setThumbTintList(ColorStateList(states, thumbIntArray))
            setTrackTintList(ColorStateList(states, trackIntArray))
            setTrackDecorationTintList(ColorStateList(states, decorationIntArray))
            // Matches the dimming that setEnabled applies, for a switch that is already disabled
            // when its colours are set up.
            if (!isEnabled) {
                alpha = 0.4f
            }
        }
    }

    /**
     * A listener returning true consumes the click, and super.performClick is not called, so the
     * switch is not toggled. A listener returning false, or no listener at all, falls through to
     * the normal toggle.
     */
    override fun performClick(): Boolean {
        // If the onPerformClickListener handles the click, skip the default click handling
        if (onPerformClickListener?.invoke() == true) {
            return true
        }
        return super.performClick()
    }

    /**
     * Keeps the opacity in step with the enabled state: fully opaque when enabled, 0.4 when
     * disabled.
     */
    override fun setEnabled(state: Boolean) {
        super.setEnabled(state)
        this.alpha = if (state) 1.0f else 0.4f
    }

    fun setOnPerformClickListener(clickListener: (() -> Boolean)?) {
        onPerformClickListener = clickListener
    }
}
