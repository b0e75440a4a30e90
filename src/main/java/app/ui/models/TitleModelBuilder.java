package app.ui.models;

/**
 * Each setter returns the builder so calls can be chained.
 */
public interface TitleModelBuilder {
    TitleModelBuilder setTitle(CharSequence charSequence);

    TitleModelBuilder setSubtitle(String value);
}
