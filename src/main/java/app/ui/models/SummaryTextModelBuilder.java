/*
 * Declares setters for a summary text row. text takes a first CharSequence plus varargs
 * formatArgs, so a call may pass only the first and get an empty array.
 */
package app.ui.models;

/**
 * Chained setters of SummaryTextModel; each returns the builder.
 */
public interface SummaryTextModelBuilder {
    SummaryTextModelBuilder label(String value);
    SummaryTextModelBuilder value(String value);
    SummaryTextModelBuilder subtitle(String value);
    SummaryTextModelBuilder caption(String value);
    SummaryTextModelBuilder id(long id);
    SummaryTextModelBuilder text(CharSequence first, CharSequence... formatArgs);
    SummaryTextModelBuilder iconDescription(String value);
}
