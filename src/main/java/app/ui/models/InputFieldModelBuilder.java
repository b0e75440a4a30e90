/*
 * Declares a chaining builder for an input field model: every setter returns the builder, covering
 * label, hint, enabled state, text watcher, click listener, text and id.
 */
package app.ui.models;

import android.text.TextWatcher;
import android.view.View;

public interface InputFieldModelBuilder {
    InputFieldModelBuilder setLabel(String label);
    InputFieldModelBuilder setHint(String hint);
    InputFieldModelBuilder setEnabled3(boolean enabled);
    InputFieldModelBuilder addTextWatcher(TextWatcher textWatcher);
    InputFieldModelBuilder setOnClickListener5(View.OnClickListener clickListener);
    InputFieldModelBuilder setText9(CharSequence text);
    InputFieldModelBuilder id(long id);
}
