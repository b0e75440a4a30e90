/*
 * Declares setters for a text row with a link: a title, footer text, a content description, three
 * optional icon resources, a flag that hides the launch icon and a click callback.
 */
package app.ui.models;

/**
 * Chained setters of TextWithLinkModel; each returns the builder.
 */
public interface TextWithLinkModelBuilder {
    TextWithLinkModelBuilder contentDescription(String contentDescription);
    TextWithLinkModelBuilder footerIconRes(Integer footerIconRes);
    TextWithLinkModelBuilder footerText(String footerText);
    TextWithLinkModelBuilder iconRes(Integer iconRes);
    TextWithLinkModelBuilder id(long id);
    TextWithLinkModelBuilder setId(CharSequence id);
    TextWithLinkModelBuilder setCompositeId(CharSequence key, CharSequence... others);
    TextWithLinkModelBuilder launchIconRes(Integer launchIconRes);
    TextWithLinkModelBuilder title(String title);
    /**
     * Takes a raw Function0, so its return type is not checked.
     */
    TextWithLinkModelBuilder clickListener(kotlin.jvm.functions.Function0 clickListener);
    TextWithLinkModelBuilder launchIconHidden(boolean launchIconHidden);
}
