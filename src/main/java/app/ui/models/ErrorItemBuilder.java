/*
 * Fluent setter contract for error items (button text, click listener, message, text and title),
 * each returning the builder.
 */
package app.ui.models;

import android.view.View;

public interface ErrorItemBuilder {
    ErrorItemBuilder buttonText(String str);

    ErrorItemBuilder clickListener(View.OnClickListener onClickListener);

    ErrorItemBuilder message(String str);

    ErrorItemBuilder text(CharSequence charSequence);

    ErrorItemBuilder title(String str);
}
