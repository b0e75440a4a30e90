package app.ui.models;

/**
 * Every setter returns the builder so calls can be chained. formatArgs may be empty.
 */
public interface TextModelBuilder8 {
    TextModelBuilder8 id(CharSequence value, CharSequence... others);
    TextModelBuilder8 id(long id);
    TextModelBuilder8 setHint(String value);
    TextModelBuilder8 setTitle(String value);
    TextModelBuilder8 setWarning(String value);
}
