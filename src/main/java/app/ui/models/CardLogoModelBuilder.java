/*
 * Declares a chainable builder contract for a card logo entry, where each setter returns the
 * builder so calls can follow one another.
 */
package app.ui.models;

public interface CardLogoModelBuilder {
    CardLogoModelBuilder setLogoDescription(String description);
    CardLogoModelBuilder setLogoIcon(kotlin.jvm.functions.Function0 listener);
    CardLogoModelBuilder setLogoIconRes(Integer iconRes);
    CardLogoModelBuilder id(long id);
    CardLogoModelBuilder setKey(CharSequence key);
    CardLogoModelBuilder setLogoText(String text);
}
