package app.ui.models;

/**
 * Single fluent text setter. It returns the builder so calls chain.
 */
public interface TextBuilder2 {
    TextBuilder2 text(CharSequence charSequence);
}
