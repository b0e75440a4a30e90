package app.ui.models;

import android.view.View;

public interface TextActionModelBuilder {
    TextActionModelBuilder setText7(CharSequence charSequence);

    TextActionModelBuilder setKey(String value);

    /**
     * At least one value is required: the first argument, then zero or more extra values.
     */
    TextActionModelBuilder setTexts(CharSequence charSequence, CharSequence... charSequenceArray);

    TextActionModelBuilder setOnClickListener4(View.OnClickListener value);

    TextActionModelBuilder setImageRes(Integer value);

    TextActionModelBuilder setContentDescription(String value);

    TextActionModelBuilder setTag(String value);
}
