/*
 * Reformats and guards the text of an EufemiaEditText as the user types, switching on the field's
 * input type code. beforeTextChanged snapshots the old text and cursor. onTextChanged resets
 * validation after user edits for types other than 3 to 6. afterTextChanged records the raw value
 * for type 1, caps integer digits for type 4, and reformats decimal amounts for types 5 and 6,
 * then restores the cursor and forwards the text to the field's change callback. While it rewrites
 * the text, the watcher detaches itself so its own setText calls do not re-enter it.
 */
package no.mivarex.eufemia.library.widget;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import strings.StringLookup;

import theme2.ThemeUtils;

public final class EufemiaEditTextWatcher implements TextWatcher {
    final EufemiaEditText editText;
    /**
     * Set while afterTextChanged rewrites the text, so a nested call skips the rewrite.
     */
    private boolean updating;
    /**
     * Cursor position captured in beforeTextChanged; restoreCursor offsets it by the change in
     * length.
     */
    private int selectionBefore;
    /**
     * Text as it was before the current edit; the apply methods put it back to reject an edit.
     */
    private String previousText;

    EufemiaEditTextWatcher(EufemiaEditText editText) {
        this.editText = editText;
        // Starting value, kept until the first beforeTextChanged overwrites it.
        this.previousText = StringLookup.get(5475);
    }

    private final void applyIntegerText(String s) {
        int maxLength = 11;
        // Counts only the characters left after separators are stripped, so a 12th digit puts back
        // the previous text and drops the keystroke.
        if (ThemeUtils.INSTANCE.stripSeparators(s).length() > maxLength) {
            String prev = previousText;
            editText.setText(prev);
            // text is at max length, do NOT add up digits!
        } else {
            EufemiaEditText.setTextAndShowCursor(editText, s);
        }
    }

    private final void applyDecimalText(String s) {
        // True when the stripped text changed by more than one character and really differs, as
        // when "12" becomes "12345" (a difference of 3). Such edits skip the digit limits below.
        boolean ignore = Math.abs(EufemiaEditText.stripFormatting(editText, previousText, '\0', 1, null).length()
                - EufemiaEditText.stripFormatting(editText, s, '\0', 1, null).length()) > 1
                && !Intrinsics.areEqual(EufemiaEditText.stripFormatting(editText, previousText, '\0', 1, null),
                        EufemiaEditText.stripFormatting(editText, s, '\0', 1, null));
        // Splits the stripped amount at '.', giving the integer part first and, when a decimal
        // point exists, the fraction second.
        List list = StringsKt.split(EufemiaEditText.stripFormatting(editText, s, '\0', 1, null), new char[]{'.'}, false, 0);

        // Formats the edit when it bypasses the limits or stays within the field's maximum integer
        // and decimal digit counts; otherwise the previous text is put back.
        if (ignore || !(
                        ((String) CollectionsKt.first(list)).length() > EufemiaEditText.getMaxIntegerDigits(editText) ||
                        (list.size() == 2 && ((String) CollectionsKt.last(list)).length() > EufemiaEditText.getMaxDecimalDigits(editText))
                    )
        ) {
            char groupSeparator = EufemiaEditText.getGroupingSeparator(editText);
            boolean removeDot = false;
            // Equal stripped texts mean only the formatting changed, such as a grouping separator
            // being deleted.
            if (Intrinsics.areEqual(EufemiaEditText.stripFormatting(editText, previousText, '\0', 1, null),
                    EufemiaEditText.stripFormatting(editText, s, '\0', 1, null))) {
                CharSequence prev = previousText;
                int i = 0;
                for (int idx = 0; idx < prev.length(); idx++) {
                    if (prev.charAt(idx) == groupSeparator) {
                        i++;
                    }
                }
                int j = 0;
                for (int idx = 0; idx < s.length(); idx++) {
                    if (s.charAt(idx) == groupSeparator) {
                        j++;
                    }
                }
                // Fewer separators than before, with the cursor past the start, means the user
                // removed a separator.
                removeDot = (i > j && this.editText.getSelectionStart() != 0);
            }
            if (removeDot) {
                // Deletes the digit before the cursor instead, so backspacing over a separator
                // acts on a digit. For example, with a space as separator, "1 234" edited to
                // "1234" with the cursor at 1 becomes "234".
                s = new StringBuilder(s).deleteCharAt(this.editText.getSelectionStart() - 1).toString();
            }
            Locale locale = EufemiaEditText.getFormatLocale(editText);
            String currencyCode = editText.getCurrencyCode();
            // Falls back to the "NOK" currency code when the field has none.
            EufemiaEditText.formatAmount(editText, s, locale, currencyCode == null ? "NOK" : currencyCode);
            // The listener hears about the change only after formatting, with the value getAmount
            // returns at that point.
            if (EufemiaEditText.getAmountChangeListener(editText) != null) {
                EufemiaEditText.AmountChangeListener l = EufemiaEditText.getAmountChangeListener(editText);
                if (l != null) {
                    l.onAmountChanged(editText, EufemiaEditText.getAmount(editText));
                }
            }
        } else {
            String prev = previousText;
            editText.setText(prev);
        }
    }

    private final void restoreCursor() {
        String currText = String.valueOf(editText.getText());
        // Shifts the old cursor by the change in length and clamps it at 0: cursor 3 in a
        // 5-character text that grows to 6 characters moves to 4.
        int increment = currText.length() - previousText.length();
        Integer newCursor = selectionBefore + increment;
        int crsr = (newCursor < 0) ? 0 : newCursor;
        // Only integer type 4 adjusts further for '.' characters.
        if (editText.getEufInputType() == 4) {
            int prevCount;
            CharSequence dotInPreviousString = previousText;
            int i = 0;
            for (int idx = 0; idx < dotInPreviousString.length(); idx++) {
                if (dotInPreviousString.charAt(idx) == '.') {
                    i++;
                }
            }

            int j = 0;
            for (int idx = 0; idx < currText.length(); idx++) {
                if (currText.charAt(idx) == '.') {
                    j++;
                }
            }
            // Number of '.' characters that disappeared; zero or negative when none did.
            prevCount = i - j;

            // The text grew and the old cursor sat just before a '.', so the cursor steps one
            // further to land past it.
            if (!StringsKt.isBlank(currText)
                    && currText.length() > crsr
                    && currText.length() - previousText.length() > 0
                    && previousText.charAt(selectionBefore) == '.'
            ) {
                this.editText.setSelection(crsr + 1);
            } else if (!StringsKt.isBlank(currText)
                    && currText.length() > crsr
                    && prevCount > 0
            ) {
                // add thousand separator in advance
                this.editText.setSelection(crsr + prevCount);
            } else {
                this.editText.setSelection(crsr);
            }
        } else {
            this.editText.setSelection(crsr);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        String inputString = s.toString();
        switch (editText.getEufInputType()) {
            case 1:
                // Type 1 only stores the raw text as the field's original value, without
                // reformatting.
                EufemiaEditText.setOriginalValue(editText, inputString);
                break;
            case 4:
                // The updating flag and the detached watcher together keep the setText calls
                // inside the apply methods from triggering this method again. restoreCursor must
                // follow, because it reads the text those methods just wrote.
                if (!updating) {
                    updating = true;
                    editText.removeTextChangedListener(this);
                    applyIntegerText(inputString);
                    restoreCursor();
                    editText.addTextChangedListener(this);
                    updating = false;
                }
                break;
            case 5:
            case 6:
                if (!updating) {
                    updating = true;
                    editText.removeTextChangedListener(this);
                    applyDecimalText(inputString);
                    restoreCursor();
                    editText.addTextChangedListener(this);
                    updating = false;
                }
                break;
        }
        // Runs for every input type, after any reformatting, with the text as received and whether
        // the change was programmatic.
        Function2 dir = editText.getTextChangeListenerCallback();
        if (dir != null) {
            dir.invoke(inputString, EufemiaEditText.isProgrammaticChange(editText));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
        // This baseline is what both rejecting an edit and restoring the cursor rely on in
        // afterTextChanged.
        previousText = s.toString();
        selectionBefore = editText.getSelectionStart();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int beforeCount, int count) {
        Intrinsics.checkNotNullParameter(text, "text");
        int inputType = editText.getEufInputType();
        switch (inputType) {
            case 3:
            case 4:
            case 5:
            case 6:
                return; // no validation reset for these input types
            default:
        }
        // Detached so that any text change made while resetting validation is not seen by this
        // watcher; only non-programmatic edits trigger the reset.
        editText.removeTextChangedListener(this);
        if (!EufemiaEditText.isProgrammaticChange(editText)) {
            EufemiaEditText.ValidationListener vl = EufemiaEditText.getValidationListener(editText);
            if (vl != null) {
                vl.onReset();
            }
        }
        editText.addTextChangedListener(this);
    }
}
