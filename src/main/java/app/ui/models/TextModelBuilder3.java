package app.ui.models;

/**
 * Chained setters: each call returns the builder.
 */
public interface TextModelBuilder3 {
    TextModelBuilder3 id(CharSequence id);

    TextModelBuilder3 setSubtitle(String subtitle);
}
