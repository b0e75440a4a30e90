package no.mivarex.eufemia.library.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import app.colors.CompactEditText
import resources.StyleableAttrs
import strings.StringLookup
import theme2.DrawableUtils

/**
 * A row of pin input fields. When the minimum pin length is larger than the maximum pin length,
 * a single free text field is used instead.
 */
class EufemiaPin : LinearLayout {

    /**
     * Holds the fields in child order, so an index here is both the child index and the position
     * in the pin.
     */
    private val pinEditTexts = ArrayList<EditText>()
    /**
     * These starting values stay only when no context is given; otherwise readAttributes
     * overwrites all three with its own attribute defaults.
     */
    private var minPinLength = 4
    private var maxPinLength = 6
    private var digitMaxLength = 16

    /**
     * Set by requestPinFocus and cleared once the window has focus, so the keyboard request
     * survives until the window can take it.
     */
    private var focusPending = false

    private var verificationPinCallback: ((String) -> Unit)? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context,attrs) {
        readAttributes(context, attrs)
    }

    private fun createPinFields() {
        // When min exceeds max, one wide field takes up to digitMaxLength characters; otherwise
        // minPinLength one-character fields are built, and maxPinLength only chooses the mode.
        if (minPinLength > maxPinLength) {
            val digitEditText = CompactEditText(context)
            val layout = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            layout.setMargins(DrawableUtils.dpToPx(8.0), DrawableUtils.dpToPx(8.0), DrawableUtils.dpToPx(8.0), DrawableUtils.dpToPx(8.0))
            digitEditText.layoutParams = layout
            // Appends to the field's existing filters instead of replacing them.
            digitEditText.filters = digitEditText.filters + InputFilter.LengthFilter(digitMaxLength)

            addView(digitEditText)
        } else {
            for (i in 1..minPinLength) {
                val digitEditText = CompactEditText(context)
                val layout = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                layout.setMargins(DrawableUtils.dpToPx(8.0), DrawableUtils.dpToPx(8.0), DrawableUtils.dpToPx(8.0), DrawableUtils.dpToPx(8.0))
                digitEditText.layoutParams = layout
                // A limit of 2 lets a newly typed character land next to the existing one, so the
                // watcher sees length 2 and decides which to keep.
                digitEditText.filters = arrayOf(InputFilter.LengthFilter(2))

                addView(digitEditText)
            }
        }
        // Every child was added just above as an EditText, so the cast holds. Each field gets its
        // own watcher, and its own key listener bound to its index.
        for (i in 0 until childCount) {
            pinEditTexts.add(i, getChildAt(i) as EditText)
            pinEditTexts[i].addTextChangedListener(createTextWatcher())
            pinEditTexts[i].setOnKeyListener(createKeyListener(i))
        }
        // Runs after the watchers are attached; the blank text makes each watcher return without
        // moving focus. The last field then takes focus over the first one focused here.
        clearFields()
        pinEditTexts.last().requestFocus()
    }

    private fun readAttributes(context: Context?, attrs: AttributeSet?) {
        orientation = HORIZONTAL
        // Attributes must be read before createPinFields, because the field count and mode come
        // from them.
        val attributeArray: TypedArray? = context?.obtainStyledAttributes(attrs, StyleableAttrs.eufemiaPinAttrs)
        if (attributeArray != null) {
            minPinLength = attributeArray.getInt(StyleableAttrs.eufemiaPinMinPinLength, 4)
            maxPinLength = attributeArray.getInt(StyleableAttrs.eufemiaPinMaxPinLength, 6)
            digitMaxLength = attributeArray.getInt(StyleableAttrs.eufemiaPinDigitMaxLength, 12)
            attributeArray.recycle()
        }
        createPinFields()
    }

    /**
     * Raises the keyboard if the pin fields have requested focus but no keyboard has been shown yet.
     *
     * The keyboard is only raised once this view has window focus and the pin field
     * is focused, so the state of this view has settled first.
     */
    private fun requestFocusIfPending() {
        val lastView = pinEditTexts.last()
        // Without window focus the flag stays set and onWindowFocusChanged retries. It is cleared
        // even when the last field is not focused, and then no keyboard is shown.
        if (lastView.hasWindowFocus() && focusPending) {
            if (lastView.isFocused) {
                // Posted so the keyboard request runs after the pending focus change has been
                // handled.
                post { showKeyboard(lastView) }
            }
            focusPending = false
        }
    }

    private fun showKeyboard(editText: EditText?) {
        val inputMethodManager = context.getSystemService(
            Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun createKeyListener(pinIndex: Int) =
        View.OnKeyListener { view, keyCode, event ->
            onBackspaceKey(pinIndex, view, keyCode, event)
        }

    private fun onBackspaceKey(pinIndex: Int, view: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Delete key
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                // The first field has no previous field, so backspace there only edits in place.
                if (pinIndex != 0) {
                    pinEditTexts[pinIndex - 1].requestFocus()
                    pinEditTexts[pinIndex - 1].setSelection(pinEditTexts[pinIndex - 1].length())
                }
            }
        }
        // Returning false leaves the event unconsumed, so the default key handling still runs.
        return false
    }

    /**
     * Creates the text watcher for the pin fields.
     */
    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            /**
             * beforeTextChanged overwrites this before every edit, so it always holds the field's
             * text from just before the change.
             */
            private var previousText: String = StringLookup.lookup(2727)
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                previousText = charSequence.toString()
            }
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

            /**
             * After text changed in any of the pin fields. Logic: if the field is blank, do nothing.
             * If one char is entered, leave it and move focus to the next field, or submit on the last field.
             * If more chars are in the field, keep a single one but dont change focus.
             */
            override fun afterTextChanged(editable: Editable) {
                // Single free-text mode has no per-character handling.
                if (minPinLength > maxPinLength) {
                    return
                }
                // One watcher exists per field; comparing the editable by identity finds the field
                // that changed.
                pinEditTexts.forEachIndexed { index, textView ->
                    if (editable === textView.editableText) {
                        if (editable.isBlank()) {
                            // if field is blank, do nothing
                            return
                        }  else if (editable.length >= 2) {
                            // If there is more than 1 char in the editable, take the last char (the one that got in)
                            val digitString = editable.toString().substring(
                                editable.length - 1,
                                editable.length
                            )
                            // Example: the field holds "3" and the user types "7", giving "37", so
                            // "7" is kept. Typing "3" gives "33", which matches the previous text,
                            // so "3" is kept. Either setText runs this watcher again with one
                            // character, which then advances focus or submits.
                            if (digitString != previousText) {
                                // If the new char is not the previously stored one, set it to the editableText for visibility
                                textView.setText(digitString)
                            } else {
                               // If the new char is the same as the previous one, keep the text without the new char
                                val previousTextString = editable.toString().substring(0, editable.length - 1)
                                textView.setText(previousTextString)
                            }
                        } else {
                            // If there is only one char in the field, leave it and move focus to the next.
                            if (index != pinEditTexts.size - 1) {
                                pinEditTexts[index + 1].requestFocus()
                                pinEditTexts[index + 1].setSelection(pinEditTexts[index + 1].length())
                                // Returning here stops the loop, so only one field advances per
                                // change.
                                return
                            } else {
                                // If this is the last pin field, check that the pin is valid and submit to callback.
                                submitPin(getValidatedPin())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With 4 fields and one left empty, getPin gives 3 characters and this returns "", which
     * submitPin ignores.
     */
    private fun getValidatedPin(): String {
        val pin = getPin()
        return if (pin.trim { it <= ' ' }.length == minPinLength) {
            // validation succeed
            pin
        } else {
            // pin has the wrong length
            ""
        }
    }

    private fun submitPin(verificationPin: String) {
        // submit callback for valid PIN code
        if (verificationPin.isNotEmpty()) {
            // Fields are disabled before the callback, so no more input arrives; the callback
            // owner must call setFieldsEnabled(true) to allow another attempt.
            setFieldsEnabled(false)
            verificationPinCallback?.invoke(verificationPin)
        }
    }

    /**
     * Each field is trimmed before joining, so empty fields add nothing and the result can be
     * shorter than the field count.
     */
    fun getPin(): String {
        var pin = ""
        repeat(pinEditTexts.size) {
            pin += pinEditTexts[it].text.toString().trim { c -> c <= ' ' }
        }
        return pin
    }

    fun setFieldsEnabled(enabled: Boolean) {
        repeat(pinEditTexts.size) {
            pinEditTexts[it].isEnabled = enabled
        }
    }

    fun requestPinFocus() {
        pinEditTexts.last().requestFocus()
        // Set after requestFocus so requestFocusIfPending sees the focused last field.
        focusPending = true
        requestFocusIfPending()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // A focus request made before the window had focus is completed here.
        requestFocusIfPending()
    }

    fun clearFields() {
        repeat(pinEditTexts.size) {
            pinEditTexts[it].setText("")
        }
        pinEditTexts[0].requestFocus()
    }

    fun setMaxPinLength(maxLength: Int) {
        if (maxLength == 0) {
            throw IllegalArgumentException("Not allowed to set 0, must be 1 or more.")
        }
        if (maxPinLength < minPinLength) {
            throw IllegalArgumentException("maxPinLength can't be lower than minPinLength")
        }
        // Fields are rebuilt, because createPinFields reads the lengths only when it creates them.
        maxPinLength = maxLength
        pinEditTexts.clear()
        removeAllViews()
        createPinFields()
    }

    /**
     * No check against maxPinLength here; a value above it switches to the single free-text field.
     */
    fun setMinPinLength(minLength: Int) {
        if (minLength == 0) {
            throw IllegalArgumentException("Not allowed to set 0, must be 1 or more.")
        }
        minPinLength = minLength
        pinEditTexts.clear()
        removeAllViews()
        createPinFields()
    }

    fun setVerificationPinCallback(callback: (String) -> Unit) {
        verificationPinCallback = callback
    }

}
