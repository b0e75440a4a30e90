package app.ui.models;

/**
 * Builder contract with a single text setter that returns the builder.
 */
public interface TextModelBuilder9 {
    TextModelBuilder9 id(long id);
    TextModelBuilder9 id(CharSequence key);
}
