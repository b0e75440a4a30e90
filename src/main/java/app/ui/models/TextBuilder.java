/*
 * Chainable setters for a text item with top text, title and bottom text, each with its own style,
 * plus id, colours and a text key with extra keys; every call returns the builder.
 */
package app.ui.models;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

public interface TextBuilder {
    TextBuilder backgroundColor(int backgroundColor);
    TextBuilder bottomText(String bottomText);
    TextBuilder bottomTextStyle(EufemiaTextView.EufemiaTextStyle style);
    TextBuilder id(long id);
    TextBuilder setTextArgs(CharSequence key, CharSequence... otherKeys);
    TextBuilder title(String title);
    TextBuilder textColor(int textColor);
    TextBuilder titleStyle(EufemiaTextView.EufemiaTextStyle style);
    TextBuilder topText(String topText);
    TextBuilder topTextStyle(EufemiaTextView.EufemiaTextStyle style);
}
