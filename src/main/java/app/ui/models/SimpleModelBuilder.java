/*
 * Fluent setter contract for a text and a caption, each returning the builder.
 */
package app.ui.models;

public interface SimpleModelBuilder {
  SimpleModelBuilder setText(CharSequence text);
  SimpleModelBuilder setCaption(String caption);
}
