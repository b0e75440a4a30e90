package app.ui.models;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

/**
 * Fluent builder whose setters all return the builder, so calls chain. Title and message each
 * accept a resource id or a string.
 */
public interface TextBuilder {
    TextBuilder setTitleResId(int titleRes);

    TextBuilder setTitle(String title);

    TextBuilder setTitleStyle(EufemiaTextView.EufemiaTextStyle style);

    TextBuilder setMessageResId(int messageRes);

    TextBuilder setMessage(String message);

    TextBuilder setMessageStyle(EufemiaTextView.EufemiaTextStyle style);

    TextBuilder setButtonText(String buttonText);

    TextBuilder setButtonStyle(EufemiaTextView.EufemiaTextStyle style);

    TextBuilder setTextArgs(CharSequence formatString, CharSequence... args);
}
