/*
 * Chained setters of a simple loader model; each returns the builder.
 */
package app.ui.models;

public interface LoaderSimpleModelBuilder {
    LoaderSimpleModelBuilder accessibilityContentDescription(String contentDescription);
    LoaderSimpleModelBuilder id(long id);
    LoaderSimpleModelBuilder id(CharSequence key);
}
