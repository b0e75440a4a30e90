package app.ui.models;

/**
 * Chainable setters. Every call returns the builder for the next call.
 */
public interface ItemModelBuilder2 {
    ItemModelBuilder2 show(String description);
    ItemModelBuilder2 icon(Integer icon);
    ItemModelBuilder2 id(long id);
    ItemModelBuilder2 accessibilityText(CharSequence accessibilityText);
    ItemModelBuilder2 description(String headerText);
    ItemModelBuilder2 showDiagonalLineOverlay(boolean showDiagonalLineOverlay);
    ItemModelBuilder2 infoText(String infoText);
}
