package app.ui.models;

/**
 * Chained setters: each call returns the builder.
 */
public interface TextModelBuilder3 {
    TextModelBuilder3 accessibilityContentDescription(String contentDescription);
    TextModelBuilder3 id(long id);
    TextModelBuilder3 id(CharSequence key);
}
