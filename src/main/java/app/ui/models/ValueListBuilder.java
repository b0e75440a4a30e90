/*
 * Builder whose id overloads and setEmptyText each return the builder for chaining.
 */
package app.ui.models;

public interface ValueListBuilder {
    ValueListBuilder id(long id2);
    ValueListBuilder id(Number... ids);
    ValueListBuilder setEmptyText(String text);
}
