package app.ui.models;

/**
 * Each method returns the builder, so calls can be chained.
 */
public interface TextItemBuilder2 {
    TextItemBuilder2 withIconResId(Integer value);
    TextItemBuilder2 withTitle(CharSequence value);
    TextItemBuilder2 withSubtitle(String value);
    TextItemBuilder2 withText(String value);
    TextItemBuilder2 withDescription(String value);
}
