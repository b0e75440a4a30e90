/*
 * Declares a chainable builder for an alert row covering text, icon and tint, selection, an
 * identifier and a three-argument listener, with each setter returning the builder.
 */
package app.ui.models;

public interface TextAlertBuilder {
    TextAlertBuilder description(String description);
    TextAlertBuilder iconRes(Integer value);
    TextAlertBuilder iconTint(Integer value);
    /**
     * The two id overloads let a caller key the model by a number or by a character sequence.
     */
    TextAlertBuilder id(long id);
    TextAlertBuilder id(CharSequence key);
    TextAlertBuilder identifier(String identifier);
    TextAlertBuilder listener(kotlin.jvm.functions.Function3 listener);
    TextAlertBuilder selected(boolean selected);
    TextAlertBuilder title(String title);
}
