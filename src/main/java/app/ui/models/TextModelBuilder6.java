/*
 * Declares a chainable builder whose setters return the builder for further calls.
 */
package app.ui.models;

public interface TextModelBuilder6 {

    TextModelBuilder6 setText12(CharSequence charSequence);

    TextModelBuilder6 setLabel(String string);

}
