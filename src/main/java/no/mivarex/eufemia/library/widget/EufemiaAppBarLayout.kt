/*
 * Material app bar that can draw a 1dp line along its bottom edge. The constructor reads a layout
 * type from XML and zeroes the target elevation. Every dispatchDraw then paints the children first
 * and adds the line on top in two cases: when the type is OUTLINED, or when the type is unset and
 * the theme service's program is LIGHT_ALTERNATIVE. The line color comes from a theme attribute
 * that is resolved once, at construction.
 */
package no.mivarex.eufemia.library.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout
import app.constants.IntConstants
import resources.StyleableAttrs
import no.mivarex.eufemia.library.Program
import theme2.DrawableUtils
import theme2.ThemeServiceHolder
import theme2.ThemeUtils

class EufemiaAppBarLayout(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs) {
    private val strokeWidth = DrawableUtils.dpToPx(1.0).toFloat()
    /**
     * The color is resolved once here, so a later theme change does not recolor an existing view.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.strokeWidth = strokeWidth
        it.color = ThemeUtils.INSTANCE.getDefaultColor2(context, IntConstants.appBarColorAttr)
    }

    /**
     * Only readLayoutType assigns this, during construction; it stays UNDEFINED unless the XML
     * value is 0 or 1.
     */
    private var layoutType = EufemiaAppBarLayoutType.UNDEFINED

    init {
        initAttributes(attrs)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children draw first, so the underline is painted over them.
        super.dispatchDraw(canvas)

        if (shouldDrawUnderline()) {
            drawUnderline(canvas)
        }
    }

    private fun drawUnderline(canvas: Canvas) {
        // The vertical offset of strokeWidth / 2 puts the line's center half a stroke above y +
        // height, so the full stroke width lies above that edge.
        canvas.drawLine(
            x,
            y + height - strokeWidth / 2,
            x + width,
            y + height - strokeWidth / 2,
            paint
        )
    }

    private fun initAttributes(attrs: AttributeSet?) {
        readLayoutType(attrs)
        // Zero target elevation means no elevation shadow is drawn under the bar.
        targetElevation = 0f
    }

    private fun readLayoutType(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.appBarAttrs
        )

        // A missing attribute yields -1, and any value other than 0 or 1 also maps to UNDEFINED.
        val typeIndex = typedArray.getInt(StyleableAttrs.layoutTypeIndex, -1)
        layoutType = when (typeIndex) {
            0 -> EufemiaAppBarLayoutType.STANDARD
            1 -> EufemiaAppBarLayoutType.OUTLINED
            else -> EufemiaAppBarLayoutType.UNDEFINED
        }

        typedArray.recycle()
    }

    // An explicit layout type wins; otherwise the underline follows the light alternative program.
    private fun shouldDrawUnderline(): Boolean {
        val isLightAlternative =
            ThemeServiceHolder.INSTANCE.service.program == Program.LIGHT_ALTERNATIVE
        return when (layoutType) {
            EufemiaAppBarLayoutType.STANDARD -> false
            EufemiaAppBarLayoutType.OUTLINED -> true
            EufemiaAppBarLayoutType.UNDEFINED -> isLightAlternative
        }
    }

    enum class EufemiaAppBarLayoutType {
        OUTLINED,
        STANDARD,
        UNDEFINED
    }
}
