/*
 * Base Epoxy model for text-field rows. bind applies the optional content description and, when
 * hintEnabled is true, the hint as the accessibility label of the holder's view. Subclasses use
 * bindEditText to set text without disturbing the cursor when nothing changed, and
 * focusAndShowKeyboard to focus a view and ask for the soft keyboard.
 */
package app.paymentflow

import android.content.Context
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.ui.AccessibilityUtils
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class EditTextModel<T : EditTextModel.ViewHolder> : EpoxyModelWithHolder<T>() {
    var contentDescription: String? = null
    var hint: String? = null
    @JvmField
    var hintEnabled: Boolean = true

    override fun bind(holder: T) {
        super.bind(holder)

        // A null contentDescription leaves the view's current description as it is.
        contentDescription?.let { holder.view.contentDescription = it }
        if (hintEnabled) AccessibilityUtils.setAccessibilityLabel(holder.view, hint)
    }

    protected fun EditText.bindEditText(text: CharSequence?) {
        // Only after a real change is the cursor moved to the end. Equal text keeps both text and
        // selection, so rebinding while typing does not jump the cursor.
        if (setTextIfChanged(text))
            setSelection(length())
    }

    /**
     * Sets the text only when it differs from the current text.
     *
     * @return true if the text was changed,
     *         false if it was not changed because it is the same.
     */
    private fun TextView.setTextIfChanged(text: CharSequence?): Boolean {
        if (!isTextDifferent(text, this.text)) return false

        this.text = text
        return true
    }

    private fun isTextDifferent(
        s1: CharSequence?,
        s2: CharSequence?
    ): Boolean {
        // The same reference means not different. One null, or different lengths, means different.
        if (s1 === s2) return false

        if (s1 == null || s2 == null || s1.length != s2.length)
            return true

        // Spanned text is compared with equals rather than char by char.
        if (s1 is Spanned) return s1 != s2

        for (i in 0..<s1.length) {
            if (s1[i] != s2[i]) return true
        }
        return false
    }

    protected fun View.focusAndShowKeyboard() {
        requestFocus()
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.SHOW_IMPLICIT)
    }

    abstract class ViewHolder : EpoxyHolder() {
        lateinit var view: View
    }
}
