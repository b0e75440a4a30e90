/*
 * Two helpers for an EditText. One reports each text change as a String to a callback and returns
 * the watcher it installed. The other focuses the field and asks the input method to show the
 * keyboard.
 */
package app.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class EditTextUtils {

    /**
     * Observe text changes through the given callback, passing it the current contents of
     * the field.
     */
    public static final TextWatcher addTextWatcher(EditText editText, final Function1 cb) {
        Intrinsics.checkNotNullParameter(editText, StringLookup.lookup(6791));
        Intrinsics.checkNotNullParameter(cb, "cb");
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // String.valueOf turns a null Editable into the text "null"; the callback runs
                // after every change, including ones made by setText.
                cb.invoke(String.valueOf(editable));
            }
        };
        editText.addTextChangedListener(textWatcher);
        // Returned so the caller can later remove this same watcher with
        // removeTextChangedListener.
        return textWatcher;
    }

    /**
     * Request focus followed by showing the soft keyboard.
     */
    public static final void showKeyboard(EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        // Focus comes first because the input method shows the keyboard only for the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case no keyboard is requested.
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
