/*
 * Declares chainable setters for a header row carrying description text, an optional icon,
 * accessibility text, info text and a diagonal overlay flag.
 */
package app.ui.models;

/**
 * Chainable setters. Every call returns the builder for the next call.
 */
public interface HeaderWithTextAndIconModelBuilder {
    HeaderWithTextAndIconModelBuilder show(String description);
    /**
     * The icon is a boxed Integer, so null can be passed.
     */
    HeaderWithTextAndIconModelBuilder icon(Integer icon);
    HeaderWithTextAndIconModelBuilder id(long id);
    HeaderWithTextAndIconModelBuilder accessibilityText(CharSequence accessibilityText);
    HeaderWithTextAndIconModelBuilder description(String headerText);
    HeaderWithTextAndIconModelBuilder showDiagonalLineOverlay(boolean showDiagonalLineOverlay);
    HeaderWithTextAndIconModelBuilder infoText(String infoText);
}
