/*
 * Declares chainable setters for a chip's title and its string key.
 */
package app.ui.models;

public interface ChipModelBuilder {
    ChipModelBuilder title(CharSequence title);

    ChipModelBuilder key(String identifier);
}
