/*
 * Declares chainable title, text and span-size callback setters, each returning this interface.
 */
package app.ui.models;

public interface TextModelBuilder11 {

    TextModelBuilder11 title(CharSequence text);


    TextModelBuilder11 text(String text);


    TextModelBuilder11 textStyle(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback textStyle);
}
