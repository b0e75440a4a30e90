/*
 * Declares chainable setters for a clickable card with an image, a background color, a link icon
 * and bottom link text.
 */
package app.ui.models;

/**
 * Chained setters of LinkCardModel; each returns the builder.
 */
public interface IconModelBuilder {
    IconModelBuilder backgroundColor(Integer backgroundColor);
    IconModelBuilder clickListener(kotlin.jvm.functions.Function0 clickListener);
    /**
     * Takes a primitive int, so unlike imageRes it can never be null.
     */
    IconModelBuilder linkIconRes(int linkIconRes);
    IconModelBuilder id(long id);
    IconModelBuilder setValues(Number... values);
    IconModelBuilder imageRes(Integer imageRes);
    IconModelBuilder bottomLinkText(String bottomLinkText);
}
