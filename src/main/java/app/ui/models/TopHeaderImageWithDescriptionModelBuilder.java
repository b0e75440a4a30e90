/*
 * Chained setters of a header model: icon, title, subtitle, text and description; each returns the
 * builder.
 */
package app.ui.models;

public interface TopHeaderImageWithDescriptionModelBuilder {
    /**
     * Boxed, so null is accepted.
     */
    TopHeaderImageWithDescriptionModelBuilder withIconResId(Integer value);
    TopHeaderImageWithDescriptionModelBuilder withTitle(CharSequence value);
    TopHeaderImageWithDescriptionModelBuilder withSubtitle(String value);
    TopHeaderImageWithDescriptionModelBuilder withText(String value);
    TopHeaderImageWithDescriptionModelBuilder withDescription(String value);
}
