/*
 * Fluent setter contract for a styled text model: string setters for each text role, a selected
 * flag, an icon and two id overloads, all returning the builder for chaining.
 */
package app.ui.models;

import app.card.epoxy.IconResource;

public interface StyledTextModelBuilder {
    StyledTextModelBuilder setHint(String s);
    StyledTextModelBuilder setAction(String s);
    StyledTextModelBuilder setBody(String s);
    StyledTextModelBuilder setTitle(String s);
    StyledTextModelBuilder setCaption(String s);
    StyledTextModelBuilder setLabel(String s);
    StyledTextModelBuilder setHeading(String s);
    StyledTextModelBuilder id(long id);
    StyledTextModelBuilder id(CharSequence text);
    StyledTextModelBuilder setSelected(boolean loading);
    StyledTextModelBuilder setIcon(IconResource progress);
}
