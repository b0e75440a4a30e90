package app.ui.models;

import ve.a_2;

/**
 * Logo card builder whose setters return the builder for chaining.
 */
public interface CardLogoModelBuilder {
    CardLogoModelBuilder setKey(CharSequence key);

    CardLogoModelBuilder setLogoText(String logoText);
    CardLogoModelBuilder setLogoDescription(String logoDescription);
    CardLogoModelBuilder setLogoIconRes(Integer logoIconRes);
    CardLogoModelBuilder setLogoClickListener(a_2 clickListener);
}
