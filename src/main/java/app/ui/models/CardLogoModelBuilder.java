package app.ui.models;

import kotlin.jvm.functions.Function0;

/**
 * Logo card builder whose setters return the builder for chaining.
 */
public interface CardLogoModelBuilder {
    CardLogoModelBuilder setKey(CharSequence key);

    CardLogoModelBuilder setLogoText(String logoText);
    CardLogoModelBuilder setLogoDescription(String logoDescription);
    CardLogoModelBuilder setLogoIconRes(Integer logoIconRes);
    CardLogoModelBuilder setLogoClickListener(Function0 clickListener);
}
