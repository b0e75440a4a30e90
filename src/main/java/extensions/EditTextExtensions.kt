package extensions

import android.text.TextWatcher
import android.widget.EditText
import app.util.EditTextUtils

/** Calls [onTextChanged] with the whole text after every change; returns the watcher. */
fun EditText.addTextWatcher(onTextChanged: (String) -> Unit): TextWatcher =
    EditTextUtils.addTextWatcher(this) { text: Any? -> onTextChanged(text as String) }
