/*
 * Material chip that thickens its outline when checked and can be made to look checked on a
 * toolbar. Construction wraps the context in a chip theme, reads the onToolbar flag from XML when
 * attributes are given, then sets the stroke width and text appearance. setOnToolbar refreshes the
 * drawable state, and onCreateDrawableState then adds a checked state while the flag is set.
 * setChecked recomputes the stroke width.
 */
package no.mivarex.eufemia.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.chip.Chip
import app.constants.IntConstants
import constants.StyleResources
import resources.StyleableAttrs
import theme2.DrawableUtils
import theme2.ThemeUtils

class EufemiaChip(context: Context, attrs: AttributeSet?) : Chip(
    ContextThemeWrapper(
        context,
        StyleResources.chipTheme
    ),
    attrs,
    IntConstants.chipStyleAttr
) {
    private var onToolbar = false

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        attrs?.run {
            readAttributes(context, this)
        }
        // The initial stroke width follows the checked state at construction; later changes go
        // through setChecked.
        updateStrokeWidth()
        applyTextAppearance()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.chipAttrs
        )

        setOnToolbar(typedArray.getBoolean(StyleableAttrs.onToolbarIndex, false))

        typedArray.recycle()
    }

    private fun applyTextAppearance() {
        setTextAppearance(
            ThemeUtils.INSTANCE.resolveAttrResId(
                context,
                IntConstants.chipTextAppearance
            )
        )
    }

    private fun updateStrokeWidth() {
        chipStrokeWidth =
            if (isChecked) {
                // The outline is 1.5dp when checked and 0.5dp otherwise.
                DrawableUtils.dpToPx(1.5).toFloat()
            } else {
                DrawableUtils.dpToPx(0.5).toFloat()
            }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room for the added state in the
        // returned array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (onToolbar) {
            View.mergeDrawableStates(
                drawableState,
                intArrayOf(IntConstants.checkedStateAttr)
            )
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        updateStrokeWidth()
    }

    fun setOnToolbar(value: Boolean) {
        // refreshDrawableState makes the view call onCreateDrawableState again, so the added
        // checked state appears or disappears at once.
        onToolbar = value
        refreshDrawableState()
    }

    companion object
}
