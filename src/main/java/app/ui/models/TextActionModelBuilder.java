/*
 * Chained setters for a text-and-action row. setTexts takes one required text followed by any
 * number of further texts, and setImageRes takes a boxed Integer, so it can be null.
 */
package app.ui.models;

import android.view.View;

public interface TextActionModelBuilder {
    TextActionModelBuilder setContentDescription(String description);
    TextActionModelBuilder setImageRes(Integer iconResId);
    TextActionModelBuilder id(long id);
    TextActionModelBuilder setModelId(CharSequence str);
    TextActionModelBuilder setTexts(CharSequence str, CharSequence... charSequenceArr);
    TextActionModelBuilder setTag(String screenTitle);
    TextActionModelBuilder setButtonListener(View.OnClickListener listener);
    TextActionModelBuilder setKey(String str);
}
