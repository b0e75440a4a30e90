/*
 * Themed button that builds its whole look in code from one of twelve style variants chosen in
 * XML. Construction stores the variant's ordinal. Each measure pass resets the minimum sizes, sets
 * padding by size group and applies a text appearance. Each layout pass picks the theme style for
 * the variant's family, reads nine colors from it into a ButtonColors, and installs a ripple over
 * an enabled/disabled state list plus matching text colors. Primary and secondary buttons get a
 * corner radius of half their laid-out height; text buttons get a fixed 2dp.
 */
package no.mivarex.eufemia.library.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import app.ui.border.GradientBorderDrawable
import app.colors.ChartPalette
import app.constants.FlagConstants
import app.constants.IntConstants
import constants.StyleResources
import resources.StyleableAttrs
import com.google.android.material.shape.ShapeAppearanceModel
import style.ButtonStyle as ButtonColors
import theme2.DrawableUtils
import theme2.ThemeUtils

class EufemiaButton(
    context: Context?,
    attrs: AttributeSet?
) : AppCompatButton(ContextThemeWrapper(context, StyleResources.buttonTheme), attrs) {

    enum class ButtonStyle {
        PRIMARY_LARGE,
        PRIMARY_SMALL,
        SECONDARY_LARGE,
        SECONDARY_SMALL,
        TEXT_LARGE,
        TEXT_LARGE_ON_COLORED_BACKGROUND,
        TEXT_LARGE_EMPHASIZED,
        TEXT_LARGE_EMPHASIZED_ON_COLORED_BACKGROUND,
        TEXT_SMALL,
        TEXT_SMALL_ON_COLORED_BACKGROUND,
        TEXT_SMALL_EMPHASIZED,
        TEXT_SMALL_EMPHASIZED_ON_COLORED_BACKGROUND
    }

    /**
     * Ordinal into ButtonStyle, defaulting to PRIMARY_LARGE. An XML value outside 0 to 11 makes
     * ButtonStyle.values()[buttonStyle] throw the first time measure or layout uses it.
     */
    private var buttonStyle = 0

    init {
        initFromAttributes(context, attrs)
    }

    private fun applyBackground(style: ButtonColors, radius: Int) {
        // One rounded rectangle serves as the template. The mask, enabled and disabled layers are
        // copies of it, so each can take its own color and stroke while sharing the corner radius.
        val backgroundDrawableBase = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius.toFloat()
        }

        val rippleMask = DrawableUtils.copyDrawable(backgroundDrawableBase).apply {
            // The mask only limits the ripple to the rounded shape; its color is never shown.
            setColor(Color.BLACK)
        }

        val backgroundDrawableEnabled =
            DrawableUtils.copyDrawable(backgroundDrawableBase).apply {
                setColor(style.backgroundColorInt)
                // The 1.5dp stroke is added only when style.enabled is true, using the enabled
                // stroke color here and the disabled stroke color below.
                if (style.enabled) {
                    setStroke(
                        DrawableUtils.dpToPx(1.5),
                        style.strokeColorInt
                    )
                }
            }

        val backgroundDrawableDisable =
            DrawableUtils.copyDrawable(backgroundDrawableBase).apply {
                setColor(style.backgroundColorDisabledInt)
                if (style.enabled) {
                    setStroke(
                        DrawableUtils.dpToPx(1.5),
                        style.strokeColorDisabledInt
                    )
                }
            }

        // borderInset is 1.5dp, the same width as the plain stroke, so a rainbow border matches it
        // in thickness.
        val backgroundDrawable = createStateDrawable(
            style.hasRainbowBorder,
            backgroundDrawableEnabled,
            borderInset = DrawableUtils.dpToPx(1.5),
            radius,
            backgroundDrawableDisable
        )

        // Pressed feedback is a ripple in backgroundColorPressedInt, drawn over the state list and
        // clipped by the rounded mask.
        background = RippleDrawable(
            ColorStateList.valueOf(style.backgroundColorPressedInt),
            backgroundDrawable,
            rippleMask
        )
    }

    private fun applyStyle(style: Int, radius: Int) {
        // Groups the twelve variants into four families, and each family reads a different nested
        // style from the resolved button style.
        when (ButtonStyle.values()[buttonStyle]) {
            ButtonStyle.PRIMARY_LARGE, ButtonStyle.PRIMARY_SMALL -> applyPrimaryStyle(
                style,
                radius
            )

            ButtonStyle.SECONDARY_LARGE, ButtonStyle.SECONDARY_SMALL -> applySecondaryStyle(
                style,
                radius
            )

            ButtonStyle.TEXT_LARGE, ButtonStyle.TEXT_LARGE_EMPHASIZED, ButtonStyle.TEXT_SMALL, ButtonStyle.TEXT_SMALL_EMPHASIZED ->
                applyTextStyle(style)

            ButtonStyle.TEXT_LARGE_ON_COLORED_BACKGROUND, ButtonStyle.TEXT_LARGE_EMPHASIZED_ON_COLORED_BACKGROUND, ButtonStyle.TEXT_SMALL_ON_COLORED_BACKGROUND, ButtonStyle.TEXT_SMALL_EMPHASIZED_ON_COLORED_BACKGROUND ->
                applyTextOnColoredStyle(style)
        }
    }

    /**
     * Both primary sizes read primaryLargeAttr, so they share colors and differ only in padding
     * and text appearance. The rainbow flag is read from the current theme.
     */
    private fun applyPrimaryStyle(style: Int, radius: Int) {
        val primaryStyle = ThemeUtils.INSTANCE.getResourceIdAttr(
            context,
            style,
            IntConstants.primaryLargeAttr
        )
        // This local buttonStyle shadows the ordinal field of the same name.
        val buttonStyle = buildStyle(
            primaryStyle,
            hasStroke = false,
            hasRainbowStroke = ThemeUtils.INSTANCE.getBooleanAttr(
                context,
                IntConstants.rainbowStrokeAttr
            )
        )

        applyBackground(buttonStyle, radius)
        applyTextColors(buttonStyle)
    }

    /**
     * Works like the primary path but sets hasStroke and passes no rainbow flag; both sizes read
     * secondaryLargeAttr.
     */
    private fun applySecondaryStyle(style: Int, radius: Int) {
        val secondaryStyle = ThemeUtils.INSTANCE.getResourceIdAttr(
            context,
            style,
            IntConstants.secondaryLargeAttr
        )
        val buttonStyle = buildStyle(
            secondaryStyle,
            hasStroke = true
        )

        applyBackground(buttonStyle, radius)
        applyTextColors(buttonStyle)
    }

    private fun applyTextAppearance() {
        // Primary, secondary and plain text buttons of one size share an appearance; emphasized
        // variants, with or without a colored background, get their own.
        val textStyle = when (ButtonStyle.values()[buttonStyle]) {
            ButtonStyle.PRIMARY_LARGE, ButtonStyle.SECONDARY_LARGE, ButtonStyle.TEXT_LARGE, ButtonStyle.TEXT_LARGE_ON_COLORED_BACKGROUND -> IntConstants.primaryLargeAppearance
            ButtonStyle.PRIMARY_SMALL, ButtonStyle.SECONDARY_SMALL, ButtonStyle.TEXT_SMALL, ButtonStyle.TEXT_SMALL_ON_COLORED_BACKGROUND -> IntConstants.primarySmallAppearance
            ButtonStyle.TEXT_LARGE_EMPHASIZED, ButtonStyle.TEXT_LARGE_EMPHASIZED_ON_COLORED_BACKGROUND -> IntConstants.textLargeEmphasizedAppearance
            ButtonStyle.TEXT_SMALL_EMPHASIZED, ButtonStyle.TEXT_SMALL_EMPHASIZED_ON_COLORED_BACKGROUND -> IntConstants.textSmallEmphasizedAppearance
        }

        setTextAppearance(ThemeUtils.INSTANCE.getAttrResId(context, textStyle))
    }

    private fun applyTextStyle(style: Int) {
        val textStyle = ThemeUtils.INSTANCE.getResourceIdAttr(
            context,
            style,
            IntConstants.textLargeAttr
        )
        val buttonStyle = buildStyle(textStyle)

        // Text buttons ignore the height-based radius, so a 48px-tall text button still gets 2dp
        // corners rather than 24px.
        applyBackground(buttonStyle, DrawableUtils.dpToPx(2.0))
        applyTextColors(buttonStyle)
    }

    /**
     * Works like applyTextStyle, except that all four on-colored variants read
     * textLargeOnColoredAttr.
     */
    private fun applyTextOnColoredStyle(style: Int) {
        val textStyle = ThemeUtils.INSTANCE.getResourceIdAttr(
            context,
            style,
            IntConstants.textLargeOnColoredAttr
        )
        val buttonStyle = buildStyle(textStyle)

        applyBackground(buttonStyle, DrawableUtils.dpToPx(2.0))
        applyTextColors(buttonStyle)
    }

    private fun applyTextColors(style: ButtonColors) {
        // ColorStateList uses the first row whose states all match; each row pairs with the color
        // at the same index in textColors.
        val textStates = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed)
        )

        val textColors = intArrayOf(
            style.textColorInt,
            style.textColorDisabledInt,
            style.textColorDisabledInt,
            style.textColorPressedInt
        )

        setTextColor(ColorStateList(textStates, textColors))
    }

    /**
     * Reads the normal, pressed and disabled text, background and stroke colors from the given
     * style. hasStroke and hasRainbowStroke default to false: only the secondary path sets
     * hasStroke, and only the primary path passes a rainbow flag.
     */
    private fun buildStyle(
        theme: Int,
        hasStroke: Boolean = false,
        hasRainbowStroke: Boolean = false
    ): ButtonColors {
        val textColor = ThemeUtils.INSTANCE.getColorAttr(
            context,
            theme,
            IntConstants.textColorAttr
        )
        val backgroundColor = ThemeUtils.INSTANCE.getColorAttr(
            context,
            theme,
            IntConstants.backgroundColorAttr
        )
        val strokeColor = ThemeUtils.INSTANCE.getColorAttr(
            context,
            theme,
            IntConstants.strokeColorAttr
        )
        val textColorPressed = ThemeUtils.INSTANCE.getColorAttr(
            context,
            theme,
            IntConstants.textColorPressedAttr
        )
        val backgroundColorPressed = ThemeUtils.INSTANCE.getColorAttr(
            context,
            theme,
            IntConstants.backgroundColorPressedAttr
        )
        val strokeColorPressed = ThemeUtils.INSTANCE.getColorAttr(
            context,
            theme,
            IntConstants.strokeColorPressedAttr
        )
        val textColorDisabled = ThemeUtils.INSTANCE.getColorAttr(
            context,
            theme,
            IntConstants.textColorDisabledAttr
        )
        val backgroundColorDisabled = ThemeUtils.INSTANCE.getColorAttr(
            context,
            theme,
            IntConstants.backgroundColorDisabledAttr
        )
        val strokeColorDisabled = ThemeUtils.INSTANCE.getColorAttr(
            context,
            theme,
            IntConstants.strokeColorDisabledAttr
        )

        // Every value is passed by position, so this order must match the ButtonColors
        // constructor.
        return ButtonColors(
            hasStroke,
            textColor,
            backgroundColor,
            strokeColor,
            textColorPressed,
            backgroundColorPressed,
            strokeColorPressed,
            textColorDisabled,
            backgroundColorDisabled,
            strokeColorDisabled,
            hasRainbowStroke
        )
    }

    /**
     * Each state gets either its plain layer or, when addRainbowStroke is true, that layer with a
     * gradient border on top. Enabled and disabled both take the ChartPalette colors.
     */
    private fun createStateDrawable(
        addRainbowStroke: Boolean,
        backgroundDrawableEnabled: GradientDrawable,
        borderInset: Int,
        radius: Int,
        backgroundDrawableDisable: GradientDrawable
    ) = StateListDrawable().apply {
        addState(
            intArrayOf(android.R.attr.state_enabled),
            if (addRainbowStroke) {
                createRainbowLayer(
                    backgroundDrawableEnabled,
                    borderInset,
                    radius.toFloat(),
                    ChartPalette.getColors()
                )
            } else {
                backgroundDrawableEnabled
            }
        )
        addState(
            intArrayOf(-android.R.attr.state_enabled),
            if (addRainbowStroke) {
                createRainbowLayer(
                    backgroundDrawableDisable,
                    borderInset,
                    radius.toFloat(),
                    ChartPalette.getColors()
                )
            } else {
                backgroundDrawableDisable
            }
        )
    }

    private fun createRainbowLayer(
        backgroundDrawable: GradientDrawable,
        borderInset: Int,
        cornerRadius: Float,
        colors: IntArray
    ): LayerDrawable {
        // The border uses the same corner size as the background, so the two outlines coincide.
        val shape = ShapeAppearanceModel().withCornerSize(cornerRadius)

        val rainbowDrawable = GradientBorderDrawable(shape).apply {
            setBorderWidth(borderInset.toFloat())
            setColors(colors)
        }

        // Layers draw in array order, so the border paints over the background.
        return LayerDrawable(arrayOf<Drawable>(backgroundDrawable, rainbowDrawable))
    }

    private fun initFromAttributes(context: Context?, attrs: AttributeSet?) {
        // A null context skips the attribute read, and the elvis falls back to PRIMARY_LARGE.
        val typedArray = context?.obtainStyledAttributes(
            attrs,
            StyleableAttrs.buttonAttrs
        )

        buttonStyle = typedArray?.getInt(
            StyleableAttrs.buttonStyleIndex,
            ButtonStyle.PRIMARY_LARGE.ordinal
        ) ?: ButtonStyle.PRIMARY_LARGE.ordinal

        typedArray?.recycle()

        // Clearing the state list animator drops the default press animation. Clearing the
        // transformation method shows the text as written rather than transformed, for example
        // upper-cased.
        stateListAnimator = null
        transformationMethod = null
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)

        // Half the height is the corner radius, so a 48px-tall primary button gets 24px corners, a
        // pill shape. The radius is recomputed and the background rebuilt on every layout pass.
        val height = this.height / 2
        // Resolves buttonStyleAttr from the theme to the style resource that each family's lookup
        // reads.
        applyStyle(
            ThemeUtils.INSTANCE.resolveAttrResId(
                context,
                IntConstants.buttonStyleAttr
            ),
            height
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Minimum sizes are zeroed so the measured size comes only from padding and text.
        minWidth = 0
        minimumWidth = 0
        minHeight = 0
        minimumHeight = 0
        val flagA = resources.getDimension(FlagConstants.flagA).toInt()
        val flagD = resources.getDimension(FlagConstants.flagD).toInt()
        val flagC = resources.getDimension(FlagConstants.flagC).toInt()
        val flagB = resources.getDimension(FlagConstants.flagB).toInt()

        // Each size group uses one dimension horizontally and another vertically; large and small
        // text variants get identical padding.
        when (ButtonStyle.values()[buttonStyle]) {
            ButtonStyle.PRIMARY_LARGE, ButtonStyle.SECONDARY_LARGE -> {
                setPadding(
                    flagB, // left
                    flagC, // top
                    flagB, // right
                    flagC // bottom
                )
            }
            ButtonStyle.PRIMARY_SMALL, ButtonStyle.SECONDARY_SMALL -> {
                setPadding(
                    flagC, // left
                    flagD, // top
                    flagC, // right
                    flagD // bottom
                )
            }
            ButtonStyle.TEXT_LARGE, ButtonStyle.TEXT_LARGE_EMPHASIZED, ButtonStyle.TEXT_LARGE_ON_COLORED_BACKGROUND, ButtonStyle.TEXT_LARGE_EMPHASIZED_ON_COLORED_BACKGROUND -> {
                setPadding(
                    flagD, // left
                    flagA, // top
                    flagD, // right
                    flagA // bottom
                )
            }
            ButtonStyle.TEXT_SMALL, ButtonStyle.TEXT_SMALL_EMPHASIZED, ButtonStyle.TEXT_SMALL_ON_COLORED_BACKGROUND, ButtonStyle.TEXT_SMALL_EMPHASIZED_ON_COLORED_BACKGROUND -> {
                setPadding(
                    flagD, // left
                    flagA, // top
                    flagD, // right
                    flagA // bottom
                )
            }
        }

        // The text appearance is set before super.onMeasure so that measuring uses the new text
        // size.
        applyTextAppearance()

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
