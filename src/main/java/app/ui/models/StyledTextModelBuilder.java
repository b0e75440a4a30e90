package app.ui.models;

import app.card.epoxy.IconResource;

/**
 * Chainable setters, each returning the builder. Description takes any CharSequence; the other
 * text setters take String.
 */
public interface StyledTextModelBuilder {
  StyledTextModelBuilder setTitle(String title);
  StyledTextModelBuilder setBody(String body);
  StyledTextModelBuilder setHint(String hint);
  StyledTextModelBuilder setCaption(String caption);
  StyledTextModelBuilder setIcon(IconResource icon);
  StyledTextModelBuilder setDescription(CharSequence description);
  StyledTextModelBuilder setSelected(boolean selected);
  StyledTextModelBuilder setLabel(String label);
  StyledTextModelBuilder setAction(String action);
  StyledTextModelBuilder setHeading(String heading);
}
