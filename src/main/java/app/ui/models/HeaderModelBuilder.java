/*
 * Chained setters for a header model. Each returns the builder, so several can be set in one
 * expression.
 */
package app.ui.models;

public interface HeaderModelBuilder {
    HeaderModelBuilder setRightText(String info);
    HeaderModelBuilder setButtonCallback(kotlin.jvm.functions.Function0 listener);
    HeaderModelBuilder setSubtitle(String message);
    HeaderModelBuilder id(long id);
    HeaderModelBuilder setTitle(CharSequence str);
}
