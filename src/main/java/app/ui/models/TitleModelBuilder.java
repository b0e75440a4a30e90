/*
 * Chained setters for a title model: a numeric or text id, plus a subtitle.
 */
package app.ui.models;

public interface TitleModelBuilder {
    TitleModelBuilder id(long id);
    TitleModelBuilder setId(CharSequence id);
    TitleModelBuilder setSubtitle(String subtitle);
}
