/*
 * Declares a chainable builder for a button's title, subtitle, texts, icon and click handler, with
 * each setter returning the builder.
 */
package app.ui.models;

public interface ButtonBuilder {
    ButtonBuilder setIconName(String str);

    ButtonBuilder setOnClick(String str);

    ButtonBuilder setSubtitle(String str);

    ButtonBuilder setTexts(CharSequence charSequence, CharSequence... charSequenceArr);

    ButtonBuilder setIconRes(Integer num);

    ButtonBuilder setTitle(String str);
}
