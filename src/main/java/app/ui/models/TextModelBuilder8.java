package app.ui.models;

/**
 * Every setter returns the builder so calls can be chained. formatArgs may be empty.
 */
public interface TextModelBuilder8 {
  TextModelBuilder8 setTitle(String title);

  TextModelBuilder8 setSubtitle(CharSequence text, CharSequence... formatArgs);

  TextModelBuilder8 setDescription(String description);

  TextModelBuilder8 setHint(String hint);
}
