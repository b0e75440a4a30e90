/*
 * Fluent setter contract for text items: description, heading, hint, icon, label and value
 * strings, plus margin, weight and raw text, each returning the builder.
 */
package app.ui.models;

public interface TextItemBuilder {
    TextItemBuilder setDescription(String str);

    TextItemBuilder setHeading(String str);

    TextItemBuilder setHint(String str);

    TextItemBuilder setIcon(String str);

    TextItemBuilder setLabel(String str);

    TextItemBuilder setValue(String str);

    TextItemBuilder margin(float f);

    TextItemBuilder text(CharSequence charSequence);

    TextItemBuilder weight(float f);
}
