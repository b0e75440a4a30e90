package app.ui.models;

/**
 * Chained setters for a text alert model; each call returns the builder.
 */
public interface TextAlertBuilder {
    TextAlertBuilder id(CharSequence charSequence);

    TextAlertBuilder setButtonText(String str);

    TextAlertBuilder setDescription(String str);

    TextAlertBuilder setEnableLayoutMargin(boolean z);

    TextAlertBuilder setIconRes(Integer num);

    TextAlertBuilder setIconResTint(Integer num);

    TextAlertBuilder setOnClick(kotlin.jvm.functions.Function3 onClick);

    TextAlertBuilder setTitle(String str);
}
