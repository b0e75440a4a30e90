/*
 * Fluent setter contract for a button model: each setter returns the builder, and id takes either
 * a number or text.
 */
package app.ui.models;

import android.view.View;

public interface ButtonModelBuilder {
    ButtonModelBuilder setColor(String s);
    ButtonModelBuilder id(long id);
    ButtonModelBuilder id(CharSequence text);
    ButtonModelBuilder setStyle(String value);
    ButtonModelBuilder setClickAction(View.OnClickListener onClickListener);
    ButtonModelBuilder setSubtitle(String title);
}
