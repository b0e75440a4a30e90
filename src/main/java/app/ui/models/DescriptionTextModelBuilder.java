/*
 * Chained setters of a description-text model, each returning the builder.
 */
package app.ui.models;

public interface DescriptionTextModelBuilder {
    DescriptionTextModelBuilder id(long id);
    DescriptionTextModelBuilder setTitle(CharSequence title);
    /**
     * Needs at least one CharSequence; the varargs may add more.
     */
    DescriptionTextModelBuilder id(CharSequence imageName, CharSequence... imageNames);
    DescriptionTextModelBuilder setIds(Number... ids);
    DescriptionTextModelBuilder titleText(String val);
    DescriptionTextModelBuilder description(String val);
}
