package app.ui.models;

/**
 * Chained setters of LoaderModel; each returns the builder.
 */
public interface LoaderModelBuilder {
    LoaderModelBuilder setCaption(String accessibilityContentDescription);
    LoaderModelBuilder id(long id);
    LoaderModelBuilder setText(CharSequence text2);
}
