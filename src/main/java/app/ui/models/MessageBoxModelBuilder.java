/*
 * Chained setters of a message box model; each returns the builder.
 */
package app.ui.models;

public interface MessageBoxModelBuilder {
    /**
     * Needs at least one CharSequence.
     */
    MessageBoxModelBuilder id(CharSequence value, CharSequence... others);
    MessageBoxModelBuilder id(long id);
    MessageBoxModelBuilder setHint(String value);
    MessageBoxModelBuilder setTitle(String value);
    MessageBoxModelBuilder setWarning(String value);
}
