/*
 * Handles each text change in the summary message field. Text that fails AccountValidator's
 * normalization check is passed through StringUtils.removeInvalidChars, written back over the
 * field and then forwarded. Normalized text is forwarded unchanged to the model's message
 * callback.
 */
package app.paymentflow;

import android.text.Editable;

import app.ui.binding.EditTextInputBinding;

import app.util.StringUtils;

import no.mivarex.minbank.common.util.AccountValidator;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class SummaryMessageChangeListener extends Lambda implements Function1 {
    final EditTextInputBinding binding;
    final SummaryMessageItem model;

    SummaryMessageChangeListener(EditTextInputBinding editTextInputBinding, SummaryMessageItem model) {
        super(1);
        this.binding = editTextInputBinding;
        this.model = model;
    }

    public final void onTextChanged(String str) {
        Intrinsics.checkNotNullParameter(str, StringLookup.get(833));
        if (!AccountValidator.INSTANCE.isNormalized(str)) {
            String cleaned = StringUtils.removeInvalidChars(str);
            Editable text = this.binding.editText.getText();
            if (text != null) {
                // This replaces the range the original string covered, from 0 to its length, with
                // the cleaned text. A null Editable skips the write, but the cleaned string is
                // still forwarded.
                text.replace(0, str.length(), cleaned);
            }
            str = cleaned;
        }
        // This throws UninitializedPropertyAccessException if the model's message callback was
        // never set.
        this.model.getOnMessageChangeListener().invoke(str);
    }

    @Override
    public Object invoke(Object str) {
        onTextChanged((String) str);
        return Unit.INSTANCE;
    }
}
