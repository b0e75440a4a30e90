/*
 * Builds a single-line, centred numeric edit field whose digits are shown masked. All styling is
 * done in code from the constructor through applyDefaultStyle, which is public and can be called
 * again to restore these defaults.
 */
package app.colors

import android.content.Context
import android.os.Build
import android.text.InputType
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.constants.DimenResources
import theme2.DrawableUtils

class CompactEditText(
    context: Context
) : AppCompatEditText(
    context
) {
    companion object {
        private const val SMALL_MIN_WIDTH_DP: Double = 40.0
        private const val SMALL_MIN_HEIGHT_DP: Double = 60.0

        private val DEFAULT_INPUT_TYPE: Int = InputType.TYPE_CLASS_NUMBER or
                InputType.TYPE_NUMBER_VARIATION_PASSWORD
        private val GRAVITY_CENTER: Int = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL

        private const val LINE_COUNT_SINGLE: Int = 1
    }

    init {
        applyDefaultStyle()
    }

    /**
     * Minimum sizes are given in dp and converted to pixels, so the field is at least 40 by 60 dp
     * at any screen density. Select-all on focus lets a new entry replace the whole old value.
     */
    fun applyDefaultStyle() {
        minWidth = DrawableUtils.dpToPx(SMALL_MIN_WIDTH_DP)
        minHeight = DrawableUtils.dpToPx(SMALL_MIN_HEIGHT_DP)
        setMaxLines(LINE_COUNT_SINGLE)
        inputType = DEFAULT_INPUT_TYPE
        setSelectAllOnFocus(true)
        gravity = GRAVITY_CENTER
        setBackgroundResource(DimenResources.editTextBackground)
    }

    /**
     * The autofill constant only exists from API 26, so older versions keep the platform default.
     */
    override fun getAutofillType(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) View.AUTOFILL_TYPE_NONE else super.getAutofillType()
}
