/*
 * Callback handed to the note text watcher for one binding and model. It cleans text that fails
 * the account normalization check, writes the cleaned text back into the field, and passes the
 * final text to the model's note callback.
 */
package app.paymentflow;

import android.text.Editable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.minbank.common.util.AccountValidator;

import app.ui.binding.EditFieldBinding3;
import app.util.StringUtils;

import strings.StringLookup;

final class OnNoteTextChangedListener extends Lambda implements Function1 {
    final EditFieldBinding3 binding;
    final NoteToSelfPaymentFlowModelBase model;

    OnNoteTextChangedListener(EditFieldBinding3 editFieldBinding3, NoteToSelfPaymentFlowModelBase noteToSelfPaymentFlowModelBase) {
        super(1);
        this.binding = editFieldBinding3;
        this.model = noteToSelfPaymentFlowModelBase;
    }

    // Replaces text that fails the check with its cleaned form before passing it on.
    public final void onTextChanged(String text) {
        Intrinsics.checkNotNullParameter(text, StringLookup.a(6210));
        String value = text;
        // If the editable is null the field is left as it is, but the model still receives the
        // cleaned value instead of the raw text.
        if (!AccountValidator.INSTANCE.isNormalized(value)) {
            String cleaned = StringUtils.removeInvalidChars(value);
            Editable editable = this.binding.editText.getText();
            if (editable != null) {
                editable.replace(0, text.length(), cleaned);
            }
            value = cleaned;
        }
        this.model.getOnNoteChangeListener().invoke(value);
    }

    @Override
    public Object invoke(Object text) {
        onTextChanged((String) text);
        return Unit.INSTANCE;
    }
}
