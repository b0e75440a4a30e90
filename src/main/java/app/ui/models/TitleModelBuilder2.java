/*
 * Declares a chainable builder of text setters; text takes one required value plus any number of
 * extra values.
 */
package app.ui.models;

public interface TitleModelBuilder2 {

    TitleModelBuilder2 subtitle(String text);


    TitleModelBuilder2 iconDescription(String action);


    TitleModelBuilder2 label(String text);


    TitleModelBuilder2 text(CharSequence text, CharSequence... values);

    TitleModelBuilder2 value(String text);

    TitleModelBuilder2 caption(String text);
}
