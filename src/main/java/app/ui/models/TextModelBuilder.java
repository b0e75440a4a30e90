/*
 * Fluent setter contract for a checkable text row: title, descriptions, optional icon, checked
 * state and its change listener, plus ids and a key; each returns the builder.
 */
package app.ui.models;

public interface TextModelBuilder {
    TextModelBuilder contentDescription(String contentDescription);
    TextModelBuilder bottomDescription(String bottomDescription);
    TextModelBuilder iconResId(Integer iconResId);
    TextModelBuilder id(long id);
    TextModelBuilder id(CharSequence text, CharSequence... others);
    TextModelBuilder key(String id);
    /**
     * Raw Kotlin Function2, so the listener takes two untyped arguments.
     */
    TextModelBuilder checkedChangedListener(kotlin.jvm.functions.Function2 checkedChangedListener);
    TextModelBuilder checked(boolean checked);
    TextModelBuilder title(String title);
}
