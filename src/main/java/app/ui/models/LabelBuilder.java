/*
 * Chainable setters for a label item: id, text key and message.
 */
package app.ui.models;

public interface LabelBuilder {
    LabelBuilder id(long id);
    LabelBuilder setText(CharSequence key);
    LabelBuilder message(String message);
}
