package app.ui.models;

import android.text.TextWatcher;
import android.view.View;

/**
 * Each setter returns the builder so calls chain. The text accepts any CharSequence, and watchers
 * are passed one at a time.
 */
public interface InputFieldModelBuilder {

    InputFieldModelBuilder setOnClickListener(View.OnClickListener onClickListener);

    InputFieldModelBuilder setLabel(String label);

    InputFieldModelBuilder setHint(String hint);

    InputFieldModelBuilder setEnabled(boolean enabled);

    InputFieldModelBuilder setText(CharSequence text);

    InputFieldModelBuilder addTextWatcher(TextWatcher textWatcher);
}
