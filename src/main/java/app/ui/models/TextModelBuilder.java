package app.ui.models;

import formatting.TextFormatter;

/**
 * Fluent setter contract; each call returns a builder, so calls can be chained.
 */
public interface TextModelBuilder {
  TextModelBuilder setHighlighted(boolean highlighted);
  TextModelBuilder setHeading(String heading);
  TextModelBuilder setMessage(String message);
  TextModelBuilder setTextArgs(CharSequence key, CharSequence... otherKeys);
  TextModelBuilder setLabel(String label);
  TextModelBuilder setIconResource(Integer iconResource);
  TextModelBuilder setFormatter(TextFormatter formatter);
  TextModelBuilder setTitle(String title);
}
