package masking

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps an EditText's text laid out by a mask: after each change the typed characters are put
 * through the mask again and the field is rewritten with the result, cursor at its end.
 */
class MaskTextWatcher(
    private val mask: MaskFormatter,
    private val editText: EditText
) : TextWatcher {

    /** Set while this watcher rewrites the text, so its own change is not masked again. */
    private var isUpdating = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (isUpdating || s == null) {
            return
        }
        val masked = mask.createMaskedValue(s.toString()).toString()
        if (masked == s.toString()) {
            return
        }
        isUpdating = true
        editText.setText(masked)
        editText.setSelection(masked.length)
        isUpdating = false
    }
}
